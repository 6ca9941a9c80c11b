package scheduler;

import Eg.r_2;
import Eg.s_2;

import java.util.concurrent.Executor;

import lg.f_2;

import mg.X_2;

/**
 * Only static members. The constructor throws, so no instance can be made.
 */
public final class Schedulers {
    @f_2
    public static final X_2 singleScheduler = Mg.a_2.L(new SingleThreadSupplier());
    @f_2
    public static final X_2 computationScheduler = Mg.a_2.I(new ComputationSupplier());
    @f_2
    public static final X_2 ioScheduler = Mg.a_2.J(new IoSupplier());
    @f_2
    public static final X_2 newThreadScheduler = s_2.n();
    @f_2
    public static final X_2 trampolineScheduler = Mg.a_2.K(new TrampolineSupplier());

    @f_2
    public static X_2 computation() {
        return Mg.a_2.Z(computationScheduler);
    }

    /**
     * Omitted flags are passed to fromExecutorFull as false.
     */
    @f_2
    public static X_2 fromExecutor(@f_2 Executor executor) {
        return fromExecutorFull(executor, false, false);
    }

    @f_2
    public static X_2 fromExecutorInterruptible(@f_2 Executor executor, boolean interruptibleWorker) {
        return fromExecutorFull(executor, interruptibleWorker, false);
    }

    @f_2
    public static X_2 fromExecutorFull(@f_2 Executor executor, boolean interruptibleWorker, boolean fair) {
        return Mg.a_2.f(executor, interruptibleWorker, fair);
    }

    @f_2
    public static X_2 io() {
        return Mg.a_2.b0(ioScheduler);
    }

    @f_2
    public static X_2 trampoline() {
        return Mg.a_2.c0(trampolineScheduler);
    }

    /**
     * Walks the same five instances in the same order as start(): computation, io, trampoline,
     * single, newThread.
     */
    public static void shutdown() {
        computation().k();
        io().k();
        trampoline().k();
        single().k();
        newThread().k();
    }

    @f_2
    public static X_2 single() {
        return Mg.a_2.e0(singleScheduler);
    }

    public static void start() {
        computation().l();
        io().l();
        trampoline().l();
        single().l();
        newThread().l();
    }

    /**
     * Unlike the other accessors, returns the field without passing it through Mg.a_2.
     */
    @f_2
    public static X_2 newThread() {
        return newThreadScheduler;
    }

    public Schedulers() {
        throw new IllegalStateException("No instances!");
    }

    /**
     * Java initialises a nested class on first access, so each holder's INSTANCE is built only
     * when its supplier's get() first runs.
     */
    public static final class SingleThreadHolder {
        public static final X_2 INSTANCE = new r_2();
    }

    public static final class SingleThreadSupplier implements qg.s_2<X_2> {

        @Override
        public X_2 get() {
            return SingleThreadHolder.INSTANCE;
        }
    }

    public static final class ComputationHolder {
        public static final X_2 INSTANCE = new Eg.b_2();
    }

    public static final class ComputationSupplier implements qg.s_2<X_2> {

        @Override
        public X_2 get() {
            return ComputationHolder.INSTANCE;
        }
    }

    public static final class IoHolder {
        public static final X_2 INSTANCE = new Eg.g_2();
    }

    public static final class IoSupplier implements qg.s_2<X_2> {

        @Override
        public X_2 get() {
            return IoHolder.INSTANCE;
        }
    }

    public static final class TrampolineHolder {
        public static final X_2 INSTANCE = new Eg.h_2();
    }

    public static final class TrampolineSupplier implements qg.s_2<X_2> {

        @Override
        public X_2 get() {
            return TrampolineHolder.INSTANCE;
        }
    }
}
