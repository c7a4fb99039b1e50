/*
 * Provider whose get() builds a new object on every call, choosing the class by the fixed kind and
 * passing the source's component and self to its constructor.
 */
package app.injection;

import javax.inject.Provider;

public final class SecondaryServiceProviderFactory implements Provider {

    public final int kind;
    /**
     * Read on every get(), so source must be non-null and its fields set before the first call.
     */
    public final TabFragmentInjectorAlt source;

    public SecondaryServiceProviderFactory(TabFragmentInjectorAlt source, int kind) {
        this.kind=kind;
        this.source = source;
    }

    @Override public final Object get() {
        // Kinds 0 to 6 map to the listed factories; any other value, such as 7 or -1, yields a
        // ViewBinderFactory.
        switch (kind) {
            case 0: return new DialogHandler(source.component, source.self);
            case 1: return new ContactListBindingFactory(source.component, source.self);
            case 2: return new ChannelListFragmentInjectorFactory(source.component, source.self);
            case 3: return new MessagesListPresenterFactory2(source.component, source.self);
            case 4: return new RecentsListBinderFactory(source.component, source.self);
            case 5: return new GroupMembersPresenterFactory(source.component, source.self);
            case 6: return new GroupListMembersInjectorFactory(source.component, source.self);
            default: return new ViewBinderFactory(source.component, source.self);
        }
    }
}
