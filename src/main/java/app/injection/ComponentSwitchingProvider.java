package app.injection;

/**
 * FragmentInjectorComponent's switching provider: each get() builds a new child-fragment injector
 * factory from the owner's app component and the owner itself, chosen by index; nothing is cached.
 */
public final class ComponentSwitchingProvider implements sc.a_2 {
    public final int index;
    public final FragmentInjectorComponent owner;

    public ComponentSwitchingProvider(FragmentInjectorComponent owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public Object get() {
        // Indexes 0 to 6 match the cases below; any other value yields an InCallScreenComponentFactory.
        switch (index) {
            case 0: return new DialogInjectorFactory(owner.appComponent, owner.self);
            case 1: return new ContactListInjectorFactory(owner.appComponent, owner.self);
            case 2: return new ChannelListFragmentFactory(owner.appComponent, owner.self);
            case 3: return new MessagesListPresenterFactory(owner.appComponent, owner.self);
            case 4: return new RecentsListFactory(owner.appComponent, owner.self);
            case 5: return new GroupMembersPresenterFactory2(owner.appComponent, owner.self);
            case 6: return new GroupListFragmentFactory(owner.appComponent, owner.self);
            default: return new InCallScreenComponentFactory(owner.appComponent, owner.self);
        }
    }
}
