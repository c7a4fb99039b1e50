package app.injection;

import sc.a_2;

/**
 * Provider whose kind, fixed at construction, picks which binder get() returns.
 */
public final class ServiceSwitchProvider2 implements a_2 {
    public final int kind;
    public final MainFragmentComponent module;

    /**
     * kind is stored as given; no range check is made here.
     */
    public ServiceSwitchProvider2(MainFragmentComponent module, int kind) {
        this.kind = kind;
        this.module = module;
    }

    /**
     * Builds a new binder on every call; nothing is cached.
     */
    @Override
    public Object get() {
        // Each kind builds a different binder from the same three components.
        switch (this.kind) {
            case 0:
                return new DialogHandlerBinder(this.module.appComponent, this.module.activityComponent, this.module.mainFragmentComponent);
            case 1:
                return new ContactsBinder(this.module.appComponent, this.module.activityComponent, this.module.mainFragmentComponent);
            case 2:
                return new ChannelListBinder(this.module.appComponent, this.module.activityComponent, this.module.mainFragmentComponent);
            case 3:
                return new MessagesListBinder(this.module.appComponent, this.module.activityComponent, this.module.mainFragmentComponent);
            case 4:
                return new RecentsListBinder(this.module.appComponent, this.module.activityComponent, this.module.mainFragmentComponent);
            case 5:
                return new GroupMembersBinder(this.module.appComponent, this.module.activityComponent, this.module.mainFragmentComponent);
            case 6:
                return new GroupListBinder(this.module.appComponent, this.module.activityComponent, this.module.mainFragmentComponent);
            // Any kind outside 0 to 6, negative values included, yields a VersionAboutBinder.
            default:
                return new VersionAboutBinder(this.module.appComponent, this.module.activityComponent, this.module.mainFragmentComponent);
        }
    }
}
