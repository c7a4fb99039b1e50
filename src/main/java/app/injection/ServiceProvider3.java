/*
 * Builds one of eight factory objects on demand, chosen by a fixed index. get creates a new
 * instance on every call, passing the source's appComponent and self, so repeated calls return
 * distinct objects. Indices 0 to 6 select specific factories, and any other value yields
 * ViewBinderFactory.
 */
package app.injection;

import app.provider.SwitchingProvider;

public final class ServiceProvider3 implements SwitchingProvider
{
    public final int index;
    /**
     * Read on each get, so the new object receives whatever the source's appComponent and self
     * hold at that call.
     */
    public final TabFragmentInjector14 source;

    public ServiceProvider3(final TabFragmentInjector14 source, final int index)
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
            // For example, index 7, 12 or -1 all return a ViewBinderFactory.
            default:
                return new ViewBinderFactory(this.source.appComponent, this.source.self);
        }
    }
}
