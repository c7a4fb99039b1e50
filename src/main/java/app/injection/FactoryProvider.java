/*
 * Creates one of eight factories on each get(), chosen by the index fixed at construction and
 * built from the TabFragmentAltInjector module's component and self fields. Nothing is cached, so
 * every call returns a new object.
 */
package app.injection;

import provider.InstanceProvider;

/** A factory provider created from a module. */
public final class FactoryProvider implements InstanceProvider {
    public final int index;
    public final TabFragmentAltInjector module;


    public FactoryProvider(TabFragmentAltInjector module, int index) {

        this.index = index;
        this.module = module;
    }

    @Override
    public final Object get() {

        // Indexes 0 through 6 each have their own factory; 7 and any other value, negatives
        // included, fall to ViewBinderFactory.
        switch (index) {
            case 0: return new DialogHandler(module.component, module.self);
            case 1: return new ContactListBindingFactory(module.component, module.self);
            case 2: return new ChannelListFragmentInjectorFactory(module.component, module.self);
            case 3: return new MessagesListPresenterFactory2(module.component, module.self);
            case 4: return new RecentsListBinderFactory(module.component, module.self);
            case 5: return new GroupMembersPresenterFactory(module.component, module.self);
            case 6: return new GroupListMembersInjectorFactory(module.component, module.self);
            default: return new ViewBinderFactory(module.component, module.self);
        }

    }
}
