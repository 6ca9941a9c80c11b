package scheduler;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import lg.f_2;

public final class Timed<T> {
    public final T value;
    public final long time;
    public final TimeUnit unit;

    public Timed(@f_2 T value, long time, @f_2 TimeUnit unit) {
        // Null value or unit fails here with NullPointerException, so hashCode can dereference
        // both.
        this.value = Objects.requireNonNull(value, "value is null");
        this.time = time;
        this.unit = Objects.requireNonNull(unit, "unit is null");
    }

    public long getTime() {
        return time;
    }

    /**
     * TimeUnit.convert truncates toward zero: 1500 ms read in seconds gives 1.
     */
    public long getTimeIn(@f_2 TimeUnit unit) {
        return unit.convert(time, this.unit);
    }

    @f_2
    public TimeUnit getUnit() {
        return unit;
    }

    @f_2
    public T getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        // The unit is part of equality, so 1 s and 1000 ms are not equal.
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
        h = h * 31 + (int) ((time >>> 31) ^ time);
        h = h * 31 + unit.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "Timed[time=" + time + ", unit=" + unit + ", value=" + value + "]";
    }
}
