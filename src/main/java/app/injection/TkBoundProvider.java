/*
 * Acts as a provider whose get() builds a new factory on each call. It picks one of eight classes
 * by a fixed index and wires the factory to source.component and source.self.
 */
package app.injection;

public final class TkBoundProvider implements sc.a_2 {
    /**
     * Fixed at construction: 0–6 select a case, and 7 or any other value falls to default.
     */
    public final int __index;
    public final TabFragmentInjector13 source;

    public TkBoundProvider(TabFragmentInjector13 source, int index) {
        this.__index = index;
        this.source = source;
    }

    /**
     * Reads source.component and source.self on each call rather than at construction.
     */
    @Override
    public final Object get() {
        switch (this.__index) {
            case 0:
                return new DialogHandler(this.source.component, this.source.self);
            case 1:
                return new ContactListBindingFactory(this.source.component, this.source.self);
            case 2:
                return new ChannelListFragmentInjectorFactory(this.source.component, this.source.self);
            case 3:
                return new MessagesListPresenterFactory2(this.source.component, this.source.self);
            case 4:
                return new RecentsListBinderFactory(this.source.component, this.source.self);
            case 5:
                // Resolves to a two-argument GroupMembersPresenterFactory constructor, so the
                // factory gets a caseIndex in 1–29 other than 11 and 21, plus a null
                // presenterType.
                return new GroupMembersPresenterFactory(this.source.component, this.source.self);
            case 6:
                return new GroupListMembersInjectorFactory(this.source.component, this.source.self);
            default:
                return new ViewBinderFactory(this.source.component, this.source.self);
        }
    }
}
