/*
 * Each get() creates a fresh factory from the TabFragmentFactoryMap's component and
 * factoryPathClass, read at call time, so two calls with the same id return different objects.
 */
package app.injection;

import app.inject.Provider;

/**
 * Provider that creates one of the injector factories, chosen by {@link #id},
 * from the components held by {@link #factoryMap}. Same choices as
 * ProviderSwitchFactory3.
 */
public final class ProviderSwitchFactoryAlt implements Provider {
    /**
     * Values 0 to 6 map to one factory each; every other int is handled by the default branch.
     */
    public final int id;
    public final TabFragmentFactoryMap factoryMap;

    @Override
    public final Object get() {
        TabFragmentFactoryMap tabFragmentFactoryMap = this.factoryMap;
        // For example, id 5 builds a GroupMembersPresenterFactory and id 6 a
        // GroupListMembersInjectorFactory.
        switch (this.id) {
            case 0: {
                return new DialogHandler(tabFragmentFactoryMap.component, tabFragmentFactoryMap.factoryPathClass);
            }
            case 1: {
                return new ContactListBindingFactory(tabFragmentFactoryMap.component, tabFragmentFactoryMap.factoryPathClass);
            }
            case 2: {
                return new ChannelListFragmentInjectorFactory(tabFragmentFactoryMap.component, tabFragmentFactoryMap.factoryPathClass);
            }
            case 3: {
                return new MessagesListPresenterFactory2(tabFragmentFactoryMap.component, tabFragmentFactoryMap.factoryPathClass);
            }
            case 4: {
                return new RecentsListBinderFactory(tabFragmentFactoryMap.component, tabFragmentFactoryMap.factoryPathClass);
            }
            case 5: {
                return new GroupMembersPresenterFactory(tabFragmentFactoryMap.component, tabFragmentFactoryMap.factoryPathClass);
            }
            case 6: {
                return new GroupListMembersInjectorFactory(tabFragmentFactoryMap.component, tabFragmentFactoryMap.factoryPathClass);
            }
            // Covers id 7, negative ids and anything above 6, all yielding ViewBinderFactory.
            default: {
                return new ViewBinderFactory(tabFragmentFactoryMap.component, tabFragmentFactoryMap.factoryPathClass);
            }
        }
    }

    /**
     * Stores both values without checks; a null factoryMap fails only when get() dereferences it.
     */
    public ProviderSwitchFactoryAlt(TabFragmentFactoryMap factoryMap, int id) {
        this.id = id;
        this.factoryMap = factoryMap;
    }
}
