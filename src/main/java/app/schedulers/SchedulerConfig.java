package app.schedulers;

import scheduling.MainScheduler;

import io.reactivex.b0_2;

import app.fragment.listeners.AppHelperBase;

import tasks.SchedulerSupplier;

public abstract class SchedulerConfig {
    /**
     * Static initializers run in textual order, so both fields are assigned before the static
     * block below runs.
     */
    public static final b0_2 ioScheduler = AppHelperBase.callScheduler(new SchedulerSupplier(5));
    public static final b0_2 computationScheduler = AppHelperBase.callScheduler(new SchedulerSupplier(2));
    public static final MainScheduler mainScheduler;

    static {
        // these schedulers are created for their side effects only; the results are not kept
        AppHelperBase.callScheduler(new SchedulerSupplier(3));
        mainScheduler = MainScheduler.instance;
        AppHelperBase.callScheduler(new SchedulerSupplier(4));
    }
}
