/*
 * Builds a new factory object on each get() call, choosing its class by the kind fixed at
 * construction and passing the MainComponent's component and self fields to it.
 */
package app.injection;

import sc.a_2;

public final class ServiceFactory2 implements a_2 {
    public final MainComponent source;
        public final int kind;
        public ServiceFactory2(MainComponent source, int kind) {
                this.kind = kind;
                this.source = source;
            }
    @Override
    public final Object get() {
        int kind = this.kind;
                MainComponent source = this.source;
                switch (kind) {
            case 0:return new DialogInjectorFactory(source.component,source.self);
                case 1: return new ContactListInjectorFactory(source.component,source.self);
                case 2: return new ChannelListFragmentFactory(source.component,source.self);
                case 3: return new MessagesListPresenterFactory(source.component,source.self);
                case 4: return new RecentsListFactory(source.component,source.self);
                case 5: return new GroupMembersPresenterFactory2(source.component,source.self);
                case 6: return new GroupListFragmentFactory(source.component,source.self);
                // default sits directly above case 7 and falls through to it, so kind 7 and any
                // unmatched value, such as -1 or 8, yield an InCallScreenComponentFactory.
                default:
                case 7: return new InCallScreenComponentFactory(source.component,source.self);
        }
    }

}
