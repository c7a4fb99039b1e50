/*
 * Serves the same eight factory classes as its siblings, taking component and self from a
 * TabFragmentInjectorMap module. get() builds a new object per call from the fields' current
 * values, and any index other than 0 to 6 yields a ViewBinderFactory.
 */
package app.injection;

import sc.a_2;

public final class ServiceProviderFactory3 implements a_2 {

    public final TabFragmentInjectorMap module;

    public final int index;

    public ServiceProviderFactory3(TabFragmentInjectorMap groupListFragmentModule, int index) {
        this.index = index;
        this.module = groupListFragmentModule;
    }

    @Override
    public final Object get() {
        switch (this.index) {
            case 0:
                return new DialogHandler(this.module.component, this.module.self);
            case 1:
                return new ContactListBindingFactory(this.module.component, this.module.self);
            case 2:
                return new ChannelListFragmentInjectorFactory(this.module.component, this.module.self);
            case 3:
                return new MessagesListPresenterFactory2(this.module.component, this.module.self);
            case 4:
                return new RecentsListBinderFactory(this.module.component, this.module.self);
            case 5:
                return new GroupMembersPresenterFactory(this.module.component, this.module.self);
            // Overload resolution on module.self's declared type fixes which
            // GroupListMembersInjectorFactory index is used.
            case 6:
                return new GroupListMembersInjectorFactory(this.module.component, this.module.self);
            default:
                return new ViewBinderFactory(this.module.component, this.module.self);
        }
    }
}
