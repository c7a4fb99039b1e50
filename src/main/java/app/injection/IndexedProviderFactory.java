/*
 * Maps a fixed index to one of eight injector factory types. On each get() it constructs a new
 * instance of that type from the holder's component, appComponent and self references. Index and
 * holder are final, so one provider always yields the same factory type, but never the same object
 * twice.
 */
package app.injection;

import app.di.provider.Provider;

// IndexedProviderFactory - Creates one of eight injector factories, selected by index,
// from the component references held by a TabFragmentComponent.
public final class IndexedProviderFactory implements Provider {

    public final int index;
    public final TabFragmentComponent holder;

    /**
     * Neither argument is validated; a null holder makes get() throw NullPointerException when it
     * reads h.component.
     */
    public IndexedProviderFactory(TabFragmentComponent holder, int index) {
        this.index = index;
        this.holder = holder;
    }

    @Override
    public Object get() {
        // The fields are read into locals once, and all eight constructors take the same three
        // holder references in the same order.
        int idx = index;
        TabFragmentComponent h = holder;
        switch (idx) {
            case 0:
                return new DialogInjectorFactory(
                        h.component,
                        h.appComponent,
                        h.self
                );
            case 1:
                return new ContactListInjectorFactory(
                        h.component,
                        h.appComponent,
                        h.self
                );
            case 2:
                return new ChannelListFragmentFactory(
                        h.component,
                        h.appComponent,
                        h.self
                );
            case 3:
                return new MessagesListPresenterFactory(
                        h.component,
                        h.appComponent,
                        h.self
                );
            case 4:
                return new RecentsListFactory(
                        h.component,
                        h.appComponent,
                        h.self
                );
            case 5:
                return new GroupMembersPresenterFactory2(
                        h.component,
                        h.appComponent,
                        h.self
                );
            case 6:
                return new GroupListFragmentFactory(
                        h.component,
                        h.appComponent,
                        h.self
                );
            // Every index outside 0 to 6 lands here, so 7, a negative value or anything larger all
            // give an InCallScreenComponentFactory.
            default:
                return new InCallScreenComponentFactory(
                        h.component,
                        h.appComponent,
                        h.self
                );
        }
    }
}
