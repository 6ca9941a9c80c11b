/*
 * Runs scheduled tasks against a virtual clock that moves when the test calls advanceTimeBy,
 * advanceTimeTo or triggerActions. Workers add TimedRunnable entries to one shared priority queue,
 * ordered by due time and then by an increasing sequence number, so tasks with equal times run in
 * the order they were scheduled. triggerActionsUntil takes due entries in order, sets the clock to
 * each entry's time, and runs it unless its worker was disposed; it then leaves the clock at the
 * target. Disposing one task removes its entry, while disposing a worker leaves its entries queued
 * but skipped.
 */
package scheduler;

import java.util.Queue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class TestScheduler extends Scheduler {

    /**
     * When true, each runnable is passed through RxJavaPlugins.onSchedule before it is queued.
     */
    public final boolean onScheduleHookEnabled;

    public TestScheduler() {
        this(false);
    }

    public TestScheduler(boolean onScheduleHookEnabled) {
        this.onScheduleHookEnabled = onScheduleHookEnabled;
    }

    public TestScheduler(long delayTime, TimeUnit unit) {
        this(delayTime, unit, false);
    }

    /**
     * Starts the clock at the given offset; for example, (5, SECONDS) starts it at 5_000_000_000
     * ns.
     */
    public TestScheduler(long delayTime, TimeUnit unit, boolean onScheduleHookEnabled) {
        this.virtualTimeNanos = unit.toNanos(delayTime);
        this.onScheduleHookEnabled = onScheduleHookEnabled;
    }

    /**
     * The head is always the smallest entry by TimedRunnable.compareTo.
     */
    public final Queue<TimedRunnable> queue = new PriorityBlockingQueue<>(11);
    public volatile long virtualTimeNanos;
    /**
     * Taken and incremented by every schedule call, giving each entry a distinct tie-breaker.
     */
    public long sequenceNumber;

    @NonNull
    @Override
    public Worker createWorker() {
        return new TestWorker();
    }

    @Override
    public long now(@NonNull TimeUnit unit) {
        return unit.convert(virtualTimeNanos, TimeUnit.NANOSECONDS);
    }

    /**
     * Relative to the current clock: at 1 s, advanceTimeBy(500, MILLISECONDS) targets
     * 1_500_000_000 ns.
     */
    public void advanceTimeBy(long delayTime, TimeUnit unit) {
        advanceTimeTo(virtualTimeNanos + unit.toNanos(delayTime), TimeUnit.NANOSECONDS);
    }

    /**
     * The queue is peeked again after every task, so tasks scheduled while running that fall due
     * by the target also run. Example: with the clock at 0 and tasks due at 2 s and 5 s, a target
     * of 3 s runs the 2 s task with the clock at 2 s, leaves the 5 s task queued, and ends with
     * the clock at 3 s.
     */
    public final void triggerActionsUntil(long targetTimeInNanoseconds) {
        for (; ; ) {

            TimedRunnable current = queue.peek();
            if (current == null || current.time > targetTimeInNanoseconds) {
                break;
            }

            // Time 0 marks a task scheduled with no delay; it runs at the current clock instead of
            // moving the clock back to 0.
            virtualTimeNanos = current.time == 0 ? virtualTimeNanos : current.time;
            queue.remove(current);
            // Entries of a disposed worker are removed and dropped without running.
            if (!current.scheduler.disposed) {
                current.run.run();
            }
        }
        virtualTimeNanos = targetTimeInNanoseconds;
    }

    /**
     * Takes an absolute time, unlike advanceTimeBy.
     */
    public void advanceTimeTo(long delayTime, TimeUnit unit) {
        triggerActionsUntil(unit.toNanos(delayTime));
    }

    /**
     * Runs everything already due, including tasks with no delay, without moving the clock.
     */
    public void triggerActions() {
        triggerActionsUntil(virtualTimeNanos);
    }

    /**
     * Represents a timed runnable scheduled for execution on a specific worker.
     */
    public static final class TimedRunnable implements Comparable<TimedRunnable> {
        public final long time;
        public final Runnable run;
        public final TestWorker scheduler;

        public final long count;

        public TimedRunnable(TestWorker scheduler, long time, Runnable run, long count) {
            this.time = time;
            this.run = run;
            this.scheduler = scheduler;
            this.count = count;
        }

        @Override
        public int compareTo(TimedRunnable o) {
            long time1 = time;
            long time2 = o.time;
            // Equal due times fall back to the schedule count, which keeps FIFO order among them.
            return time1 == time2 ? Long.compare(count, o.count) : Long.compare(time1, time2);
        }

        @Override
        public String toString() {
            return String.format("TimedRunnable(time = %d, run = %s)", time, run.toString());
        }
    }

    public final class TestWorker extends Worker {

        /**
         * Volatile, so a dispose on one thread is seen by triggerActionsUntil and schedule on
         * another.
         */
        public volatile boolean disposed;

        @Override
        public void dispose() {
            disposed = true;
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }

        @Override
        public long now(@NonNull TimeUnit unit) {
            return unit.convert(virtualTimeNanos, TimeUnit.NANOSECONDS);
        }

        @NonNull
        @Override
        public Disposable schedule(@NonNull Runnable run) {
            // After worker disposal nothing is queued, and the returned disposable does nothing.
            if (disposed) return EmptyDisposable.INSTANCE;

            Runnable decoratedRun = onScheduleHookEnabled ? RxJavaPlugins.onSchedule(run) : run;
            // Time 0 sorts before every entry with a positive due time, so tasks with no delay run
            // ahead of delayed ones.
            TimedRunnable newTimedRunnable = new TimedRunnable(this, 0, decoratedRun, sequenceNumber++);
            queue.add(newTimedRunnable);

            return new TimedActionDisposable(newTimedRunnable);
        }

        @NonNull
        @Override
        public Disposable schedule(@NonNull Runnable run, long delayTime, @NonNull TimeUnit unit) {
            if (disposed) return EmptyDisposable.INSTANCE;

            Runnable decoratedRun = onScheduleHookEnabled ? RxJavaPlugins.onSchedule(run) : run;
            // Due time is the clock plus the delay: at 1 s with a 200 ms delay, the entry is due
            // at 1_200_000_000 ns.
            TimedRunnable newTimedRunnable = new TimedRunnable(this, virtualTimeNanos + unit.toNanos(delayTime), decoratedRun, sequenceNumber++);
            queue.add(newTimedRunnable);

            return new TimedActionDisposable(newTimedRunnable);
        }

        public final class TimedActionDisposable extends AtomicReference<TimedRunnable> implements Disposable {

            private static final long serialVersionUID = -7874968252110604360L;

            public TimedActionDisposable(TimedRunnable timedRunnable) {
                this.lazySet(timedRunnable);
            }

            @Override
            public void dispose() {
                // getAndSet(null) lets removal happen at most once; after it, isDisposed() reports true.
                TimedRunnable timedRunnable = getAndSet(null);
                if (timedRunnable != null) {
                    queue.remove(timedRunnable);
                }
            }

            @Override
            public boolean isDisposed() {
                // A task that has already run still reports false, because running does not clear
                // the reference.
                return get() == null;
            }
        }
    }
}
