/*
 * Builds one of eight binder factory objects on each get() call, picking the type by the kind
 * fixed at construction. It passes along the app, activity and main-fragment components held by a
 * MainFragmentComponent. Those three fields are read at call time rather than copied in the
 * constructor, so get() uses whatever they hold when called. Every call returns a new object, and
 * nothing is cached.
 */
package app.injection;

import sc.a_2;

public final class ServiceSwitchProvider2 implements a_2 {
    /**
     * Fixed per instance; for example, kind 3 makes every get() return a new
     * MessagesListPresenterFactory2.
     */
    public final int kind;
    /**
     * Supplies the three components passed to each constructed binder.
     */
    public final MainFragmentComponent module;

    /**
     * The module comes first and the kind second, the reverse of the field order above.
     */
    public ServiceSwitchProvider2(MainFragmentComponent module, int kind) {
        this.kind = kind;
        this.module = module;
    }

    @Override
    public Object get() {
        // Each kind builds a different binder from the same three components.
        switch (this.kind) {
            case 0:
                return new DialogHandler(this.module.appComponent, this.module.activityComponent, this.module.mainFragmentComponent);
            case 1:
                return new ContactListBindingFactory(this.module.appComponent, this.module.activityComponent, this.module.mainFragmentComponent);
            case 2:
                return new ChannelListFragmentInjectorFactory(this.module.appComponent, this.module.activityComponent, this.module.mainFragmentComponent);
            case 3:
                return new MessagesListPresenterFactory2(this.module.appComponent, this.module.activityComponent, this.module.mainFragmentComponent);
            case 4:
                return new RecentsListBinderFactory(this.module.appComponent, this.module.activityComponent, this.module.mainFragmentComponent);
            case 5:
                return new GroupMembersPresenterFactory(this.module.appComponent, this.module.activityComponent, this.module.mainFragmentComponent);
            case 6:
                return new GroupListMembersInjectorFactory(this.module.appComponent, this.module.activityComponent, this.module.mainFragmentComponent);
            // Any kind outside 0 to 6, negative values included, yields a ViewBinderFactory.
            default:
                return new ViewBinderFactory(this.module.appComponent, this.module.activityComponent, this.module.mainFragmentComponent);
        }
    }
}
