/*
 * Pairs a non-null value with a time and its TimeUnit in final fields, and the constructor throws
 * NullPointerException on a null value or unit. getTimeIn converts using TimeUnit.convert, which
 * truncates: 1500 MILLISECONDS read in SECONDS gives 1.
 */
package scheduler;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.annotations.NonNull;

public final class Timed<T> {
    public final T value;
    public final long time;
    public final TimeUnit unit;

    public Timed(@NonNull T value, long time, @NonNull TimeUnit unit) {
        this.value = Objects.requireNonNull(value, "value is null");
        this.time = time;
        this.unit = Objects.requireNonNull(unit, "unit is null");
    }

    public long getTime() {
        return time;
    }

    public long getTimeIn(@NonNull TimeUnit unit) {
        return unit.convert(time, this.unit);
    }

    @NonNull
    public TimeUnit getUnit() {
        return unit;
    }

    @NonNull
    public T getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        // All three parts must match, so the same span in different units, such as 1 SECONDS and
        // 1000 MILLISECONDS, is not equal.
        if (o instanceof Timed) {
            Timed<?> v = (Timed<?>) o;
            return (Objects.equals(this.value, v.value)
                    && this.time == v.time
                    && Objects.equals(this.unit, v.unit));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = value.hashCode();
        // Folds the 64-bit time into the int hash by XORing it with itself shifted right by 31
        // bits; the cast keeps the low 32 bits.
        h = h * 31 + (int) ((time >>> 31) ^ time);
        h = h * 31 + unit.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "Timed[time=" + time + ", unit=" + unit + ", value=" + value + "]";
    }
}
