package app.injection;

import inject.Provider;

/**
 * Provider that creates a new fragment subcomponent factory for its index.
 */
public final class ServiceProviderFactory4 implements Provider {

    /**
     * Selects the class get() builds: 0 to 19 pick the FragmentSubcomponentFactory with the same
     * number, and any other value picks FragmentSubcomponentFactory20.
     */
    public final int index;
    public final PttActivityInjector module;

    public ServiceProviderFactory4(PttActivityInjector module, int index) {
        this.index = index;
        this.module = module;
    }

    /**
     * Builds a new factory on every call and caches nothing, so two calls never return the same
     * object. appComponent and activityComponent are read from module when get() runs, not when
     * this provider is constructed.
     */
    @Override
    public Object get() {

        switch (index) {
            case 0:
                return new FragmentSubcomponentFactory0(module.appComponent, module.activityComponent);
            case 1:
                return new FragmentSubcomponentFactory1(module.appComponent, module.activityComponent);
            case 2:
                return new FragmentSubcomponentFactory2(module.appComponent, module.activityComponent);
            case 3:
                return new FragmentSubcomponentFactory3(module.appComponent, module.activityComponent);
            case 4:
                return new FragmentSubcomponentFactory4(module.appComponent, module.activityComponent);
            case 5:
                return new FragmentSubcomponentFactory5(module.appComponent, module.activityComponent);
            case 6:
                return new FragmentSubcomponentFactory6(module.appComponent, module.activityComponent);
            case 7:
                return new FragmentSubcomponentFactory7(module.appComponent, module.activityComponent);
            case 8:
                return new FragmentSubcomponentFactory8(module.appComponent, module.activityComponent);
            case 9:
                return new FragmentSubcomponentFactory9(module.appComponent, module.activityComponent);
            case 10:
                return new FragmentSubcomponentFactory10(module.appComponent, module.activityComponent);
            case 11:
                return new FragmentSubcomponentFactory11(module.appComponent, module.activityComponent);
            case 12:
                return new FragmentSubcomponentFactory12(module.appComponent, module.activityComponent);
            case 13:
                return new FragmentSubcomponentFactory13(module.appComponent, module.activityComponent);
            case 14:
                return new FragmentSubcomponentFactory14(module.appComponent, module.activityComponent);
            case 15:
                return new FragmentSubcomponentFactory15(module.appComponent, module.activityComponent);
            case 16:
                return new FragmentSubcomponentFactory16(module.appComponent, module.activityComponent);
            case 17:
                return new FragmentSubcomponentFactory17(module.appComponent, module.activityComponent);
            case 18:
                return new FragmentSubcomponentFactory18(module.appComponent, module.activityComponent);
            case 19:
                return new FragmentSubcomponentFactory19(module.appComponent, module.activityComponent);
        }

        // Reached for any index without a case, including negative values and anything from 20 up.
        // For example, index 25 yields FragmentSubcomponentFactory20.
        return new FragmentSubcomponentFactory20(module.appComponent, module.activityComponent);
    }

}
