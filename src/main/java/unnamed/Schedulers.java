/*
 * Builds one shared instance of each RxJava scheduler kind and hands them out through static
 * accessors. During class initialisation each field is passed to an RxJavaPlugins.initXxxScheduler
 * call with a supplier. The supplier reads a holder class, and that holder's static field creates
 * the scheduler on first access. On every call the accessors route the stored instance through the
 * matching RxJavaPlugins.onXxxScheduler hook, so an installed hook can replace it at call time.
 * trampoline() skips any hook.
 */
package unnamed;

import java.util.concurrent.Callable;

import io.reactivex.Scheduler;
import io.reactivex.internal.schedulers.ComputationScheduler;
import io.reactivex.internal.schedulers.IoScheduler;
import io.reactivex.internal.schedulers.SingleScheduler;
import io.reactivex.internal.schedulers.TrampolineScheduler;
import io.reactivex.plugins.RxJavaPlugins;

public final class Schedulers {
    public static final class SingleHolder {
        public static final Scheduler scheduler = new SingleScheduler();
    }

    public static final class ComputationHolder {
        public static final Scheduler scheduler = new ComputationScheduler();
    }

    public static final class ImmediateHolder {
        public static final Scheduler scheduler = new NewThreadScheduler();
    }

    public static final class TrampolineHolder {
        public static final Scheduler scheduler = new IoScheduler();
    }

    public static final Scheduler singleScheduler = RxJavaPlugins.initSingleScheduler(new SingleSupplier());
    public static final Scheduler computationScheduler = RxJavaPlugins.initComputationScheduler(new ComputationSupplier());
    public static final Scheduler newThreadScheduler = RxJavaPlugins.initNewThreadScheduler(new NewThreadSupplier());
    /**
     * Taken straight from TrampolineScheduler.instance() with no init hook, unlike the four fields
     * around it.
     */
    public static final Scheduler trampolineScheduler = TrampolineScheduler.instance();
    public static final Scheduler ioScheduler = RxJavaPlugins.initIoScheduler(new IoSupplier());

    public static Scheduler computation() {
        return RxJavaPlugins.onComputationScheduler(computationScheduler);
    }

    public static Scheduler newThread() {
        return RxJavaPlugins.onNewThreadScheduler(newThreadScheduler);
    }

    public static Scheduler io() {
        return RxJavaPlugins.onIoScheduler(ioScheduler);
    }

    /**
     * Gives the same result as io(), including any IoScheduler hook.
     */
    public static Scheduler background() {
        return io();
    }

    public static Scheduler single() {
        return RxJavaPlugins.onSingleScheduler(singleScheduler);
    }

    /**
     * Returns the field as is; no RxJavaPlugins hook is consulted.
     */
    public static Scheduler trampoline() {
        return trampolineScheduler;
    }

    public static final class ComputationSupplier implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            // Reading the holder's field is what first creates the ComputationScheduler, so it is
            // built only when this supplier runs.
            return ComputationHolder.scheduler;
        }
    }

    public static final class IoSupplier implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            // io() defaults to the IoScheduler held by TrampolineHolder.
            return TrampolineHolder.scheduler;
        }
    }

    public static final class NewThreadSupplier implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            // newThread() defaults to the NewThreadScheduler held by ImmediateHolder.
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
