/*
 * Each get() call builds a new factory instance, so nothing is cached; the id picks the class, and
 * both constructor arguments come from factoryMap when get() runs.
 */
package app.injection;

import app.inject.Provider;

/**
 * Provider that creates one of the injector factories, chosen by {@link #id},
 * from the components held by {@link #factoryMap}.
 */
public final class ProviderSwitchFactory3 implements Provider {
    /**
     * Ids 0 to 6 select a specific factory; any other value, including negatives, falls to the
     * default.
     */
    public final int id;
    public final FragmentFactoryMap factoryMap;

    @Override
    public final Object get() {
        FragmentFactoryMap fragmentFactoryMap = this.factoryMap;
        // For example, id 0 yields a DialogHandler and id 3 a MessagesListPresenterFactory2.
        switch (this.id) {
            case 0: {
                return new DialogHandler(fragmentFactoryMap.component, fragmentFactoryMap.factoryPathClass);
            }
            case 1: {
                return new ContactListBindingFactory(fragmentFactoryMap.component, fragmentFactoryMap.factoryPathClass);
            }
            case 2: {
                return new ChannelListFragmentInjectorFactory(fragmentFactoryMap.component, fragmentFactoryMap.factoryPathClass);
            }
            case 3: {
                return new MessagesListPresenterFactory2(fragmentFactoryMap.component, fragmentFactoryMap.factoryPathClass);
            }
            case 4: {
                return new RecentsListBinderFactory(fragmentFactoryMap.component, fragmentFactoryMap.factoryPathClass);
            }
            case 5: {
                return new GroupMembersPresenterFactory(fragmentFactoryMap.component, fragmentFactoryMap.factoryPathClass);
            }
            case 6: {
                return new GroupListMembersInjectorFactory(fragmentFactoryMap.component, fragmentFactoryMap.factoryPathClass);
            }
            // Reached for id 7 and any id outside 0 to 6, producing ViewBinderFactory.
            default: {
                return new ViewBinderFactory(fragmentFactoryMap.component, fragmentFactoryMap.factoryPathClass);
            }
        }
    }

    /**
     * The id is not range-checked here; out-of-range ids only matter inside get().
     */
    public ProviderSwitchFactory3(FragmentFactoryMap factoryMap, int id) {
        this.id = id;
        this.factoryMap = factoryMap;
    }
}
