package unnamed;

import java.util.concurrent.Callable;

/**
 * Passes each default scheduler through RxPlugins hooks, except trampoline.
 */
public final class Schedulers {
    /**
     * Each holder creates its scheduler only when its class is first used.
     */
    public static final class SingleHolder {
        public static final Scheduler scheduler = new SingleScheduler();
    }

    public static final class ComputationHolder {
        public static final Scheduler scheduler = new ComputationScheduler();
    }

    public static final class ImmediateHolder {
        public static final Scheduler scheduler = new ImmediateScheduler();
    }

    public static final class TrampolineHolder {
        public static final Scheduler scheduler = new NewThreadScheduler();
    }

    /**
     * The suppliers run during this class's initialisation.
     */
    public static final Scheduler singleScheduler = RxPlugins.initSingleScheduler(new SingleSupplier());
    public static final Scheduler computationScheduler = RxPlugins.initComputationScheduler(new ComputationSupplier());
    public static final Scheduler newThreadScheduler = RxPlugins.initNewThreadScheduler(new NewThreadSupplier());
    public static final Scheduler trampolineScheduler = TrampolineScheduler.instance();
    public static final Scheduler ioScheduler = RxPlugins.initIoScheduler(new IoSupplier());

    public static Scheduler computation() {
        return RxPlugins.onComputationScheduler(computationScheduler);
    }

    public static Scheduler newThread() {
        return RxPlugins.onNewThreadScheduler(newThreadScheduler);
    }

    public static Scheduler io() {
        return RxPlugins.onIoScheduler(ioScheduler);
    }

    public static Scheduler single() {
        return RxPlugins.onSingleScheduler(singleScheduler);
    }

    /**
     * trampoline() bypasses RxPlugins, so hooks cannot replace it.
     */
    public static Scheduler trampoline() {
        return trampolineScheduler;
    }

    public static final class ComputationSupplier implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return ComputationHolder.scheduler;
        }
    }

    public static final class IoSupplier implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            // io() defaults to the NewThreadScheduler held by TrampolineHolder.
            return TrampolineHolder.scheduler;
        }
    }

    public static final class NewThreadSupplier implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            // newThread() defaults to the ImmediateScheduler instance, and
            // subscribeOn(newThread()) in the cart countdown uses it unless a hook replaces it.
            return ImmediateHolder.scheduler;
        }
    }

    public static final class SingleSupplier implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return SingleHolder.scheduler;
        }
    }
}
