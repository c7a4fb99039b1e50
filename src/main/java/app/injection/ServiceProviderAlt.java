/*
 * Builds one of eight factory objects chosen by a fixed index, with the same cases as
 * ServiceProvider3 but reading from a TabFragmentMapInjector3. Every get call creates a new
 * instance from the source's appComponent and self, so callers never receive a shared one. Indices
 * 0 to 6 pick specific factories, and all other values give ViewBinderFactory.
 */
package app.injection;

import app.provider.SwitchingProvider;

public final class ServiceProviderAlt implements SwitchingProvider
{
    public final int index;
    /**
     * Its appComponent and self fields are read on every get, not captured at construction.
     */
    public final TabFragmentMapInjector3 source;

    public ServiceProviderAlt(final TabFragmentMapInjector3 source, final int index)
    {
        this.index = index;
        this.source = source;
    }

    /** Creates the binding selected by the index. */
    @Override
    public Object get()
    {
        switch (this.index) {
            case 0:
                return new DialogHandler(this.source.appComponent, this.source.self);
            case 1:
                return new ContactListBindingFactory(this.source.appComponent, this.source.self);
            case 2:
                return new ChannelListFragmentInjectorFactory(this.source.appComponent, this.source.self);
            case 3:
                return new MessagesListPresenterFactory2(this.source.appComponent, this.source.self);
            case 4:
                return new RecentsListBinderFactory(this.source.appComponent, this.source.self);
            case 5:
                return new GroupMembersPresenterFactory(this.source.appComponent, this.source.self);
            case 6:
                return new GroupListMembersInjectorFactory(this.source.appComponent, this.source.self);
            // For example, index 7 or a negative index both produce a ViewBinderFactory.
            default:
                return new ViewBinderFactory(this.source.appComponent, this.source.self);
        }
    }
}
