/*
 * Builds one of eight binder factory objects on each get() call, picking the type by the kind
 * fixed at construction. It passes along the app and parent components read from a
 * TabFragmentComponentLite at call time. Every call returns a new object, and nothing is cached.
 */
package app.injection;

import sc.a_2;

public final class ServiceSwitchProviderB implements a_2 {
    /**
     * Fixed per instance; for example, kind 5 makes every get() return a new
     * GroupMembersPresenterFactory.
     */
    public final int kind;
    /**
     * Supplies the two components handed to each binder it builds.
     */
    public final TabFragmentComponentLite module;

    public ServiceSwitchProviderB(TabFragmentComponentLite module, int kind) {
        this.kind = kind;
        this.module = module;
    }

    @Override
    public Object get() {
        // Each kind builds a different binder from the same two components.
        switch (this.kind) {
            case 0:
                return new DialogHandler(this.module.appComponent, this.module.parentComponent);
            case 1:
                return new ContactListBindingFactory(this.module.appComponent, this.module.parentComponent);
            case 2:
                return new ChannelListFragmentInjectorFactory(this.module.appComponent, this.module.parentComponent);
            case 3:
                return new MessagesListPresenterFactory2(this.module.appComponent, this.module.parentComponent);
            case 4:
                return new RecentsListBinderFactory(this.module.appComponent, this.module.parentComponent);
            case 5:
                return new GroupMembersPresenterFactory(this.module.appComponent, this.module.parentComponent);
            case 6:
                return new GroupListMembersInjectorFactory(this.module.appComponent, this.module.parentComponent);
            // Any kind outside 0 to 6, negative included, yields a ViewBinderFactory.
            default:
                return new ViewBinderFactory(this.module.appComponent, this.module.parentComponent);
        }
    }
}
