package app.injection;

import app.provider.SwitchingProvider;

/**
 * Provider whose index picks which factory get() builds. Each call builds a fresh factory and
 * never caches one.
 */
public final class SwitchingProvider5 implements SwitchingProvider {
    public final FragmentComponent owner;
    public final int index;

    public SwitchingProvider5(FragmentComponent owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public Object get() {
        // Indexes 0 to 6 each map to one factory. Every other value, including negatives and
        // anything above 7, falls through to the default branch.
        switch (index) {
            case 0:
                return new DialogInjectorFactory(owner.appComponent, owner.self);
            case 1:
                return new ContactListInjectorFactory(owner.appComponent, owner.self);
            case 2:
                return new ChannelListFragmentFactory(owner.appComponent, owner.self);
            case 3:
                return new MessagesListPresenterFactory(owner.appComponent, owner.self);
            case 4:
                return new RecentsListFactory(owner.appComponent, owner.self);
            case 5:
                return new GroupMembersPresenterFactory2(owner.appComponent, owner.self);
            case 6:
                return new GroupListFragmentFactory(owner.appComponent, owner.self);
            default:
                return new InCallScreenComponentFactory(owner.appComponent, owner.self);
        }
    }
}
