/*
 * Returns one of eight factory objects on demand. The choice is fixed by the index given at
 * construction, and each object is built from the component and self fields of a
 * TabFragmentInjector12.
 */
package app.injection;

import app.provider.SwitchingProvider;

public final class ProviderFactory implements SwitchingProvider {
    /**
     * Indices 0 through 6 each pick a specific factory; any other value, including 7, negative
     * numbers or anything larger, takes the default branch.
     */
    public final int index;
    public final TabFragmentInjector12 module;

    public ProviderFactory(TabFragmentInjector12 tabFragmentInjector12, int index) {
        this.index = index;
        this.module = tabFragmentInjector12;
    }

    // Creates the binding selected by the index.
    @Override
    public final Object get() {
        int index = this.index;
        TabFragmentInjector12 tabFragmentInjector12 = this.module;
        // Every branch passes the module's component and self fields, so the module must have both set
        // before get() is called.
        switch (index) {
            case 0:
                // Each get() constructs a new object and nothing is cached, so two calls on an
                // index-0 provider return two distinct DialogInjectorFactory instances.
                return new DialogInjectorFactory(tabFragmentInjector12.component, tabFragmentInjector12.self);
            case 1:
                return new ContactListInjectorFactory(tabFragmentInjector12.component, tabFragmentInjector12.self);
            case 2:
                return new ChannelListFragmentFactory(tabFragmentInjector12.component, tabFragmentInjector12.self);
            case 3:
                return new MessagesListPresenterFactory(tabFragmentInjector12.component, tabFragmentInjector12.self);
            case 4:
                return new RecentsListFactory(tabFragmentInjector12.component, tabFragmentInjector12.self);
            case 5:
                return new GroupMembersPresenterFactory2(tabFragmentInjector12.component, tabFragmentInjector12.self);
            case 6:
                return new GroupListFragmentFactory(tabFragmentInjector12.component, tabFragmentInjector12.self);
            // For example, index 9 lands here and yields an InCallScreenComponentFactory, the same
            // type that index 7 gives.
            default:
                return new InCallScreenComponentFactory(tabFragmentInjector12.component, tabFragmentInjector12.self);
        }
    }
}
