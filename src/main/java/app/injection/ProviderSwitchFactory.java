/*
 * A javax.inject Provider that, on each get(), builds a new factory chosen by kind and wired to
 * the component and self of a TabFragmentInjector7.
 */
package app.injection;

import javax.inject.Provider;

public final class ProviderSwitchFactory implements Provider {
    public final int kind;
    /**
     * Read at each get() call rather than at construction, so its component and self fields are
     * used as they are at that moment.
     */
    public final TabFragmentInjector7 dependencies;

    public ProviderSwitchFactory(TabFragmentInjector7 dependencies, int kind) {
        this.kind = kind;
        this.dependencies = dependencies;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0: return new DialogInjectorFactory(dependencies.component, dependencies.self);
            case 1: return new ContactListInjectorFactory(dependencies.component, dependencies.self);
            case 2: return new ChannelListFragmentFactory(dependencies.component, dependencies.self);
            case 3: return new MessagesListPresenterFactory(dependencies.component, dependencies.self);
            case 4: return new RecentsListFactory(dependencies.component, dependencies.self);
            case 5: return new GroupMembersPresenterFactory2(dependencies.component, dependencies.self);
            case 6: return new GroupListFragmentFactory(dependencies.component, dependencies.self);
            // Any kind outside 0 through 6, such as 7 or -1, builds an
            // InCallScreenComponentFactory.
            default: return new InCallScreenComponentFactory(dependencies.component, dependencies.self);
        }
    }
}
