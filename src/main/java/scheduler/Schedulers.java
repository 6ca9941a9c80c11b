/*
 * Holds the shared RxJava schedulers and hands them out through RxJavaPlugins hooks. Each static
 * field is built once when the class loads. The single, computation, io and new-thread fields go
 * through RxJavaPlugins' init method with a supplier, so an installed init handler can replace the
 * default. The accessors then pass the field through the matching on-hook on every call, so a
 * handler installed later can still swap the result. start and shutdown run over all five
 * accessors in the same order. The constructor throws, so the class is used only through its
 * statics.
 */
package scheduler;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.functions.Supplier;
import io.reactivex.rxjava3.internal.schedulers.ComputationScheduler;
import io.reactivex.rxjava3.internal.schedulers.IoScheduler;
import io.reactivex.rxjava3.internal.schedulers.NewThreadScheduler;
import io.reactivex.rxjava3.internal.schedulers.SingleScheduler;
import io.reactivex.rxjava3.internal.schedulers.TrampolineScheduler;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.concurrent.Executor;

public final class Schedulers {
    @NonNull
    public static final Scheduler singleScheduler = RxJavaPlugins.initSingleScheduler(new SingleThreadSupplier());
    @NonNull
    public static final Scheduler computationScheduler = RxJavaPlugins.initComputationScheduler(new ComputationSupplier());
    @NonNull
    public static final Scheduler ioScheduler = RxJavaPlugins.initIoScheduler(new IoSupplier());
    @NonNull
    public static final Scheduler newThreadScheduler = RxJavaPlugins.initNewThreadScheduler(new NewThreadSupplier());
    /**
     * Taken from TrampolineScheduler.instance() directly, with no init hook.
     */
    @NonNull
    public static final Scheduler trampolineScheduler = TrampolineScheduler.instance();

    @NonNull
    public static Scheduler computation() {
        return RxJavaPlugins.onComputationScheduler(computationScheduler);
    }

    @NonNull
    public static Scheduler fromExecutor(@NonNull Executor executor) {
        // Uses workers that are not interruptible and not fair.
        return fromExecutorFull(executor, false, false);
    }

    @NonNull
    public static Scheduler fromExecutorInterruptible(@NonNull Executor executor, boolean interruptibleWorker) {
        return fromExecutorFull(executor, interruptibleWorker, false);
    }

    @NonNull
    public static Scheduler fromExecutorFull(@NonNull Executor executor, boolean interruptibleWorker, boolean fair) {
        return RxJavaPlugins.createExecutorScheduler(executor, interruptibleWorker, fair);
    }

    @NonNull
    public static Scheduler io() {
        return RxJavaPlugins.onIoScheduler(ioScheduler);
    }

    @NonNull
    public static Scheduler newThread() {
        return RxJavaPlugins.onNewThreadScheduler(newThreadScheduler);
    }

    public static void shutdown() {
        // Each call goes through the accessor, so a scheduler swapped in by a plugin handler is
        // the one shut down.
        computation().shutdown();
        io().shutdown();
        trampoline().shutdown();
        single().shutdown();
        newThread().shutdown();
    }

    @NonNull
    public static Scheduler single() {
        return RxJavaPlugins.onSingleScheduler(singleScheduler);
    }

    /**
     * Restarts the same five schedulers that shutdown stops, in the same order.
     */
    public static void start() {
        computation().start();
        io().start();
        trampoline().start();
        single().start();
        newThread().start();
    }

    /**
     * Unlike the other accessors, returns the field without passing it through RxJavaPlugins.
     */
    @NonNull
    public static Scheduler trampoline() {
        return trampolineScheduler;
    }

    public Schedulers() {
        throw new IllegalStateException("No instances!");
    }

    /**
     * The default scheduler is built only when its holder class is first initialized, which
     * happens on the first supplier get; if an init handler never calls get, the default is never
     * created.
     */
    public static final class SingleThreadHolder {
        public static final Scheduler INSTANCE = new SingleScheduler();
    }

    public static final class SingleThreadSupplier implements Supplier<Scheduler> {

        @Override
        public Scheduler get() {
            return SingleThreadHolder.INSTANCE;
        }
    }

    public static final class ComputationHolder {
        public static final Scheduler INSTANCE = new ComputationScheduler();
    }

    public static final class ComputationSupplier implements Supplier<Scheduler> {

        @Override
        public Scheduler get() {
            return ComputationHolder.INSTANCE;
        }
    }

    public static final class IoHolder {
        public static final Scheduler INSTANCE = new IoScheduler();
    }

    public static final class IoSupplier implements Supplier<Scheduler> {

        @Override
        public Scheduler get() {
            return IoHolder.INSTANCE;
        }
    }

    public static final class NewThreadHolder {
        public static final Scheduler INSTANCE = new NewThreadScheduler();
    }

    public static final class NewThreadSupplier implements Supplier<Scheduler> {

        @Override
        public Scheduler get() {
            return NewThreadHolder.INSTANCE;
        }
    }
}
