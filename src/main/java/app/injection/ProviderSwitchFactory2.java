/*
 * Supplies a new injector factory on every get() call and never caches one. The integer type fixed
 * at construction picks the factory class. Each factory is built from the module's appComponent
 * and self as they stand when get() runs, not when this provider was created.
 */
package app.injection;

import javax.inject.Provider;

public final class ProviderSwitchFactory2 implements Provider {

    public final int type;
    public final FragmentComponent2 module;

    public ProviderSwitchFactory2(FragmentComponent2 module, int type) {
        this.type = type;
        this.module = module;
    }

    @Override
    public final Object get() {
        switch (type) {
            case 0:
                return new DialogInjectorFactory(module.appComponent, module.self);
            case 1:
                return new ContactListInjectorFactory(module.appComponent, module.self);
            case 2:
                return new ChannelListFragmentFactory(module.appComponent, module.self);
            case 3:
                return new MessagesListPresenterFactory(module.appComponent, module.self);
            case 4:
                return new RecentsListFactory(module.appComponent, module.self);
            case 5:
                return new GroupMembersPresenterFactory2(module.appComponent, module.self);
            case 6:
                return new GroupListFragmentFactory(module.appComponent, module.self);
        }
        // Any type outside 0 to 6 ends here, so 7, and equally 42 or -1, all yield an
        // InCallScreenComponentFactory.
        return new InCallScreenComponentFactory(module.appComponent, module.self);
    }
}
