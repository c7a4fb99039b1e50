/*
 * Provider that builds a new factory object on every get(), choosing the class by the fixed index.
 * Indexes 0 to 6 each map to one factory, and every factory receives the module's component and
 * its self reference. For example, index 3 yields a MessagesListPresenterFactory.
 */
package app.injection;

import inject.Provider;

public final class ObjectFactory implements Provider {
    /**
     * Fixed at construction; selects the factory class that get() instantiates.
     */
    public final int index;
    public final TabFragmentInjector2 module;

    public ObjectFactory(TabFragmentInjector2 module, int i) {
        this.index = i;
        this.module = module;
    }

    @Override
    public final Object get() {
        int i = this.index;
        TabFragmentInjector2 module = this.module;
        switch (i) {
            case 0:
                return new DialogInjectorFactory(module.component, module.self);
            case 1:
                return new ContactListInjectorFactory(module.component, module.self);
            case 2:
                return new ChannelListFragmentFactory(module.component, module.self);
            case 3:
                return new MessagesListPresenterFactory(module.component, module.self);
            case 4:
                return new RecentsListFactory(module.component, module.self);
            case 5:
                return new GroupMembersPresenterFactory2(module.component, module.self);
            case 6:
                return new GroupListFragmentFactory(module.component, module.self);
            // Any index outside 0 to 6, such as 7 or -1, falls through to
            // InCallScreenComponentFactory instead of failing.
            default:
                return new InCallScreenComponentFactory(module.component, module.self);
        }
    }
}
