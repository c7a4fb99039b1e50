/*
 * A javax.inject Provider that maps an integer kind to one of eight factory classes. Each class is
 * constructed from the component and self fields of a TabFragmentInjector10.
 */
package app.injection;

import javax.inject.Provider;

public final class CoreObjectFactoryA implements Provider {
    public final int kind;
    public final TabFragmentInjector10 dependencies;

    public CoreObjectFactoryA(TabFragmentInjector10 dependencies2, int kind2) {
        this.kind = kind2;
        this.dependencies = dependencies2;
    }

    @Override
    public final Object get() {
        // kind is fixed at construction. Values 0 to 6 select specific classes, and any other
        // value, for example 7, 42 or -1, falls to ViewBinderFactory.
        switch (this.kind) {
            case 0:
                // Every get() call builds a new object, so callers receive a fresh instance each
                // time rather than a cached one.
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
