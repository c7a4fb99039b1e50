/*
 * Builds one of eight factory objects, chosen by an id fixed at construction. Each get() creates a
 * new instance from the TabFragmentInjector6's component and self fields, and nothing is cached.
 */
package app.injection;

public final class ModuleProvider implements sc.a_2 {

    /**
     * Ids 0 to 6 pick a specific factory; any other value, negatives included, yields a
     * ViewBinderFactory.
     */
    public final int id;
    public final TabFragmentInjector6 module;

    public ModuleProvider(TabFragmentInjector6 tabFragmentInjector6, int i) {
        this.id = i;
        this.module = tabFragmentInjector6;
    }

    @Override // sc.a_2
    public final Object get() {
        int i = this.id;
        // Every branch passes the same two arguments, so only the class that is built differs
        // between ids.
        TabFragmentInjector6 tabFragmentInjector6 = this.module;
        // Example: id 3 builds a MessagesListPresenterFactory2, and id 7 reaches the default.
        switch (i) {
            case 0:
                return new DialogHandler(tabFragmentInjector6.component, tabFragmentInjector6.self);
            case 1:
                return new ContactListBindingFactory(tabFragmentInjector6.component, tabFragmentInjector6.self);
            case 2:
                return new ChannelListFragmentInjectorFactory(tabFragmentInjector6.component, tabFragmentInjector6.self);
            case 3:
                return new MessagesListPresenterFactory2(tabFragmentInjector6.component, tabFragmentInjector6.self);
            case 4:
                return new RecentsListBinderFactory(tabFragmentInjector6.component, tabFragmentInjector6.self);
            case 5:
                return new GroupMembersPresenterFactory(tabFragmentInjector6.component, tabFragmentInjector6.self);
            case 6:
                return new GroupListMembersInjectorFactory(tabFragmentInjector6.component, tabFragmentInjector6.self);
            default:
                return new ViewBinderFactory(tabFragmentInjector6.component, tabFragmentInjector6.self);
        }
    }
}
