package app.injection;

import app.provider.InstanceProvider;

/** A factory provider created from a module. */
public final class FactoryProvider implements InstanceProvider {
    /**
     * Selects what get() builds: 0 to 6 map to the factories listed there, and any other value,
     * including negatives, builds a ViewInjectorFactory.
     */
    public final int index;
    public final TabFragmentAltInjector module;


    public FactoryProvider(TabFragmentAltInjector module, int index) {

        this.index = index;
        this.module = module;
    }

    @Override
    public final Object get() {

        // Every call constructs a new factory and nothing is cached, so two calls return distinct
        // objects.
        switch (index) {
            case 0: return new DialogHandlerInjectorFactory(module.component, module.self);
            case 1: return new ContactListInjectorFactory(module.component, module.self);
            case 2: return new ChannelListInjectorFactory(module.component, module.self);
            case 3: return new MessagesListInjectorFactory(module.component, module.self);
            case 4: return new RecentsListInjectorFactory(module.component, module.self);
            case 5: return new GroupMembersInjectorFactory(module.component, module.self);
            case 6: return new GroupListInjectorFactory(module.component, module.self);
            default: return new ViewInjectorFactory(module.component, module.self);
        }

    }
}
