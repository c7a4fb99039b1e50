/*
 * Builds one of eight factory objects on demand. get switches on the id fixed at construction and
 * passes the component and self of the shared ViewModelFactoryMapFull to the chosen constructor.
 */
package app.injection;

public final class FullMapSwitchingProvider implements sc.a_2 {
    /**
     * Ids 0 to 6 each pick their own class; any other value, negatives included, falls to
     * ViewBinderFactory.
     */
    public final int switchId;
    public final ViewModelFactoryMapFull dependencies;

    public FullMapSwitchingProvider(ViewModelFactoryMapFull dependencies, int switchId) {
        this.switchId = switchId;
        this.dependencies = dependencies;
    }

    @Override
    public final Object get() {
        int switchId = this.switchId;
        ViewModelFactoryMapFull dependencies = this.dependencies;
        // Every call creates a new object; for example, id 3 yields a fresh
        // MessagesListPresenterFactory2 each time get runs, and the dependency fields are read at
        // that moment.
        switch (switchId) {
            case 0:
                return new DialogHandler(dependencies.component, dependencies.self);
            case 1:
                return new ContactListBindingFactory(dependencies.component, dependencies.self);
            case 2:
                return new ChannelListFragmentInjectorFactory(dependencies.component, dependencies.self);
            case 3:
                return new MessagesListPresenterFactory2(dependencies.component, dependencies.self);
            case 4:
                return new RecentsListBinderFactory(dependencies.component, dependencies.self);
            case 5:
                return new GroupMembersPresenterFactory(dependencies.component, dependencies.self);
            case 6:
                return new GroupListMembersInjectorFactory(dependencies.component, dependencies.self);
            default:
                return new ViewBinderFactory(dependencies.component, dependencies.self);
        }
    }
}
