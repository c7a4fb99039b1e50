package app.injection;

import inject.Provider;

/**
 * Provider that creates a new fragment subcomponent factory for its index.
 */
public final class ServiceProviderFactory4 implements Provider {

    /**
     * Selects the class get() builds: 0 to 19 pick the fragment's injector factory in the order of
     * PttActivityInjector's fragment providers, and any other value picks CreateGroupFactory.
     */
    public final int index;
    public final PttActivityInjector module;

    public ServiceProviderFactory4(PttActivityInjector module, int index) {
        this.index = index;
        this.module = module;
    }

    /**
     * Builds a new factory on every call and caches nothing, so two calls never return the same
     * object. component and self are read from module when get() runs, not when
     * this provider is constructed.
     */
    @Override
    public Object get() {

        switch (index) {
            case 0:
                return new TabFragmentInjectorFactory(module.component, module.self);
            case 1:
                return new InjectorFactory(module.component, module.self);
            case 2:
                return new AddContactToGroupFragmentInjector4(module.component, module.self);
            case 3:
                return new SwitchFragmentInjector(module.component, module.self);
            case 4:
                return new AudioPathWidgetBinderFactory(module.component, module.self);
            case 5:
                return new MessageComposeFactory(module.component, module.self);
            case 6:
                return new ViewImageFragmentInjectorFactory(module.component, module.self);
            case 7:
                return new SettingsFragmentFactory(module.component, module.self);
            case 8:
                return new MapFragmentInjectorProvider(module.component, module.self);
            case 9:
                return new PttButtonSettingFactory(module.component, module.self);
            case 10:
                return new SwitchingActivationProvider(module.component, module.self);
            case 11:
                return new PermissionInjectorFactory(module.component, module.self);
            case 12:
                return new FragmentInjectorProvider(module.component, module.self);
            case 13:
                return new SplashFragmentProvider(module.component, module.self);
            case 14:
                return new OauthFragmentFactorySelector(module.component, module.self);
            case 15:
                return new AboutFragmentProvider(module.component, module.self);
            case 16:
                return new FragmentBinderFactory(module.component, module.self);
            case 17:
                return new LegalNoticesFactory3(module.component, module.self);
            case 18:
                return new EmailSupportFactory(module.component, module.self);
            case 19:
                return new PlayBackFragmentFactory(module.component, module.self);
        }

        // Reached for any index without a case, including negative values and anything from 20 up.
        // For example, index 25 yields CreateGroupFactory.
        return new CreateGroupFactory(module.component, module.self);
    }

}
