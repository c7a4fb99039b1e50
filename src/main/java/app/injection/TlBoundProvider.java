/*
 * Provides factories over a TabFragmentMembersInjector. The index fixed at construction picks
 * which of eight factories get() creates, and each factory is given source.component,
 * source.subcomponent and source.self.
 */
package app.injection;

/**
 * Uses the same index layout as TkBoundProvider, but each factory also receives
 * source.subcomponent. Every get() returns a new instance and reads source's three fields at
 * call time.
 */
public final class TlBoundProvider implements sc.a_2 {
    /**
     * Values 0–6 each have a case, while 7 and every other value reach default, which builds a
     * ViewBinderFactory.
     */
    public final int __index;
    public final TabFragmentMembersInjector source;

    public TlBoundProvider(TabFragmentMembersInjector source, int index) {
        this.__index = index;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (this.__index) {
            case 0:
                return new DialogHandler(this.source.component, this.source.subcomponent, this.source.self);
            case 1:
                return new ContactListBindingFactory(this.source.component, this.source.subcomponent, this.source.self);
            case 2:
                return new ChannelListFragmentInjectorFactory(this.source.component, this.source.subcomponent, this.source.self);
            case 3:
                return new MessagesListPresenterFactory2(this.source.component, this.source.subcomponent, this.source.self);
            case 4:
                return new RecentsListBinderFactory(this.source.component, this.source.subcomponent, this.source.self);
            case 5:
                // Only the three-argument GroupMembersPresenterFactory constructors take three
                // arguments, and they set caseIndex 0, 11 or 21. The factory built here therefore
                // uses one of those branches, none of which calls d_2.s.
                return new GroupMembersPresenterFactory(this.source.component, this.source.subcomponent, this.source.self);
            case 6:
                return new GroupListMembersInjectorFactory(this.source.component, this.source.subcomponent, this.source.self);
            default:
                return new ViewBinderFactory(this.source.component, this.source.subcomponent, this.source.self);
        }
    }
}
