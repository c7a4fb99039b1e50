/*
 * A Provider with the same kind-to-class table as CoreObjectFactoryA, except that the component
 * and self arguments are drawn from a TabFragmentInjector11.
 */
package app.injection;

import javax.inject.Provider;

public final class CoreObjectFactoryB implements Provider {
    public final int kind;
    public final TabFragmentInjector11 dependencies;

    public CoreObjectFactoryB(TabFragmentInjector11 dependencies2, int kind2) {
        this.kind = kind2;
        this.dependencies = dependencies2;
    }

    @Override
    public final Object get() {
        // For example, kind 3 yields a MessagesListPresenterFactory2. Since default covers
        // everything outside 0 to 6, an out-of-range kind never throws and returns a
        // ViewBinderFactory.
        switch (this.kind) {
            case 0:
                // Nothing is cached: each get() constructs a new object and passes both dependency
                // fields in the same order for every kind.
                return new DialogHandler(this.dependencies.component, this.dependencies.self);
            case 1:
                return new ContactListBindingFactory(this.dependencies.component, this.dependencies.self);
            case 2:
                return new ChannelListFragmentInjectorFactory(this.dependencies.component, this.dependencies.self);
            case 3:
                return new MessagesListPresenterFactory2(this.dependencies.component, this.dependencies.self);
            case 4:
                return new RecentsListBinderFactory(this.dependencies.component, this.dependencies.self);
            case 5:
                return new GroupMembersPresenterFactory(this.dependencies.component, this.dependencies.self);
            case 6:
                return new GroupListMembersInjectorFactory(this.dependencies.component, this.dependencies.self);
            default:
                return new ViewBinderFactory(this.dependencies.component, this.dependencies.self);
        }
    }
}
