/*
 * Acts as a provider keyed by a fixed index: each get() call constructs a new object of one of
 * eight factory classes, feeding it the module's appComponent, activityComponent and self fields
 * as they stand at that moment. Nothing is cached, so repeated calls return distinct instances.
 */
package app.injection;

import sc.a_2;

public final class ServiceProviderFactory implements a_2 {

    public final TabFragmentInjector3 module;

    public final int index;

    public ServiceProviderFactory(TabFragmentInjector3 groupListFragmentModule, int index) {
        this.index = index;
        this.module = groupListFragmentModule;
    }

    @Override
    public final Object get() {
        switch (this.index) {
            case 0:
                return new DialogHandler(this.module.appComponent, this.module.activityComponent, this.module.self);
            case 1:
                return new ContactListBindingFactory(this.module.appComponent, this.module.activityComponent, this.module.self);
            case 2:
                return new ChannelListFragmentInjectorFactory(this.module.appComponent, this.module.activityComponent, this.module.self);
            case 3:
                return new MessagesListPresenterFactory2(this.module.appComponent, this.module.activityComponent, this.module.self);
            case 4:
                return new RecentsListBinderFactory(this.module.appComponent, this.module.activityComponent, this.module.self);
            case 5:
                return new GroupMembersPresenterFactory(this.module.appComponent, this.module.activityComponent, this.module.self);
            // Which GroupListMembersInjectorFactory constructor runs, and so which index it
            // receives, follows from the declared types of the module's fields.
            case 6:
                return new GroupListMembersInjectorFactory(this.module.appComponent, this.module.activityComponent, this.module.self);
            // Covers index 7 and any other value.
            default:
                return new ViewBinderFactory(this.module.appComponent, this.module.activityComponent, this.module.self);
        }
    }
}
