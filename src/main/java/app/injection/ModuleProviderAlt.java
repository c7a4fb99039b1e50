/*
 * Builds one of eight factory objects, chosen by an id fixed at construction, with the same
 * id-to-class mapping as ModuleProvider. Each get() creates a new instance from the
 * TabFragmentMapInjector2's component and self fields, and nothing is cached.
 */
package app.injection;

public final class ModuleProviderAlt implements sc.a_2 {

    /**
     * Ids 0 to 6 pick a specific factory; any other value, negatives included, yields a
     * ViewBinderFactory.
     */
    public final int id;
    public final TabFragmentMapInjector2 module;

    public ModuleProviderAlt(TabFragmentMapInjector2 tabFragmentMapInjector2, int i) {
        this.id = i;
        this.module = tabFragmentMapInjector2;
    }

    @Override // sc.a_2
    public final Object get() {
        int i = this.id;
        // Every branch passes the same two arguments, so only the class that is built differs
        // between ids.
        TabFragmentMapInjector2 tabFragmentMapInjector2 = this.module;
        // Example: id 5 builds a GroupMembersPresenterFactory, and id 8 reaches the default.
        switch (i) {
            case 0:
                return new DialogHandler(tabFragmentMapInjector2.component, tabFragmentMapInjector2.self);
            case 1:
                return new ContactListBindingFactory(tabFragmentMapInjector2.component, tabFragmentMapInjector2.self);
            case 2:
                return new ChannelListFragmentInjectorFactory(tabFragmentMapInjector2.component, tabFragmentMapInjector2.self);
            case 3:
                return new MessagesListPresenterFactory2(tabFragmentMapInjector2.component, tabFragmentMapInjector2.self);
            case 4:
                return new RecentsListBinderFactory(tabFragmentMapInjector2.component, tabFragmentMapInjector2.self);
            case 5:
                return new GroupMembersPresenterFactory(tabFragmentMapInjector2.component, tabFragmentMapInjector2.self);
            case 6:
                return new GroupListMembersInjectorFactory(tabFragmentMapInjector2.component, tabFragmentMapInjector2.self);
            default:
                return new ViewBinderFactory(tabFragmentMapInjector2.component, tabFragmentMapInjector2.self);
        }
    }
}
