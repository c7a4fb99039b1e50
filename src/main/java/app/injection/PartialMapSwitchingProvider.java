/*
 * Picks a factory class by a fixed integer and creates it afresh on each get. The appComponent and
 * self fields of the stored ViewModelFactoryMapPartial are read at call time, not when this
 * provider is constructed.
 */
package app.injection;

/**
 * Same switch table as FullMapSwitchingProvider, but component and self come from ViewModelFactoryMapPartial.
 */
public final class PartialMapSwitchingProvider implements sc.a_2 {
    /**
     * Set once; values 0 to 6 map to distinct classes, and anything else, such as 7 or -1, yields
     * ViewBinderFactory.
     */
    public final int switchId;
    public final ViewModelFactoryMapPartial dependencies;

    public PartialMapSwitchingProvider(ViewModelFactoryMapPartial dependencies, int switchId) {
        this.switchId = switchId;
        this.dependencies = dependencies;
    }

    @Override
    public final Object get() {
        int switchId = this.switchId;
        ViewModelFactoryMapPartial dependencies = this.dependencies;
        // Example: switchId 5 returns a new GroupMembersPresenterFactory, so two get calls give
        // two separate instances.
        switch (switchId) {
            case 0:
                return new DialogHandler(dependencies.appComponent, dependencies.self);
            case 1:
                return new ContactListBindingFactory(dependencies.appComponent, dependencies.self);
            case 2:
                return new ChannelListFragmentInjectorFactory(dependencies.appComponent, dependencies.self);
            case 3:
                return new MessagesListPresenterFactory2(dependencies.appComponent, dependencies.self);
            case 4:
                return new RecentsListBinderFactory(dependencies.appComponent, dependencies.self);
            case 5:
                return new GroupMembersPresenterFactory(dependencies.appComponent, dependencies.self);
            case 6:
                return new GroupListMembersInjectorFactory(dependencies.appComponent, dependencies.self);
            default:
                return new ViewBinderFactory(dependencies.appComponent, dependencies.self);
        }
    }
}
