/*
 * On every get call, this provider builds a new injector factory chosen by a fixed integer id. It
 * passes the ActivityInjectorComponent's appComponent and self fields to that factory's
 * constructor. Ids 0 to 28 each map to one class. Any other id, negative or above 28, falls to
 * FragmentInjectorProvider. Nothing is cached, so each get returns a new object.
 */
package app.injection;

import providers.InstanceProvider;

public final class ProviderSwitch implements InstanceProvider {
    /**
     * Set once at construction; it picks the same branch of get for the whole life of this object.
     */
    public final int providerId;

    /**
     * Only its appComponent and self fields are read, and they are read afresh on each get.
     */
    public final ActivityInjectorComponent module;

    /**
     * The arguments come component first and id second, the reverse of the field order, so
     * swapping them at a call site fails to compile.
     */
    public ProviderSwitch(ActivityInjectorComponent factory, int i) {
        providerId = i;
        module = factory;
    }

    @Override
    public final Object get() {
        // Example: id 9 returns an OauthFragmentFactorySelector, while id 29 or -1 returns a
        // FragmentInjectorProvider. Renumbering a case changes which factory every switch built
        // with that id returns.
        switch (providerId) {
            case 0:
                // Every branch passes the same two arguments in the same order: the app component,
                // then the module's self reference.
                return new DpadEmailSupportFactory(module.appComponent, module.self);
            case 1:
                return new DpadAboutFactory(module.appComponent, module.self);
            case 2:
                return new DpadSettingsFactory(module.appComponent, module.self);
            case 3:
                return new DpadActivationBindingFactory(module.appComponent, module.self);
            case 4:
                return new DpadPttButtonSettingFactory(module.appComponent, module.self);
            case 5:
                return new FragmentInjectorFactory(module.appComponent, module.self);
            case 6:
                return new PermissionListPresenterFactory(module.appComponent, module.self);
            case 7:
                return new SwitchingActivationProvider(module.appComponent, module.self);
            case 8:
                return new SplashFragmentProvider(module.appComponent, module.self);
            case 9:
                return new OauthFragmentFactorySelector(module.appComponent, module.self);
            case 10:
                return new DpadContactFragmentSwitchingProvider(module.appComponent, module.self);
            case 11:
                return new AboutFragmentProvider(module.appComponent, module.self);
            case 12:
                return new FragmentBinderFactory(module.appComponent, module.self);
            case 13:
                return new LegalNoticesFactory3(module.appComponent, module.self);
            case 14:
                return new EmailSupportFactory(module.appComponent, module.self);
            case 15:
                return new PlayBackFragmentFactory(module.appComponent, module.self);
            case 16:
                return new CreateGroupFactory(module.appComponent, module.self);
            case 17:
                return new TabFragmentInjectorFactory(module.appComponent, module.self);
            case 18:
                return new InjectorFactory(module.appComponent, module.self);
            case 19:
                return new AddContactToGroupFragmentInjector4(module.appComponent, module.self);
            case 20:
                return new SwitchFragmentInjector(module.appComponent, module.self);
            case 21:
                return new DpadMessageListFragmentProvider(module.appComponent, module.self);
            case 22:
                return new AudioPathWidgetBinderFactory(module.appComponent, module.self);
            case 23:
                return new MessageComposeFactory(module.appComponent, module.self);
            case 24:
                return new ViewImageFragmentInjectorFactory(module.appComponent, module.self);
            case 25:
                return new SettingsFragmentFactory(module.appComponent, module.self);
            case 26:
                return new MapFragmentInjectorProvider(module.appComponent, module.self);
            case 27:
                return new PttButtonSettingFactory(module.appComponent, module.self);
            case 28:
                return new PermissionInjectorFactory(module.appComponent, module.self);
            // Ids outside 0 to 28 reach this branch without any error, so a typo in an id still
            // yields an object, just of this type.
            default:
                return new FragmentInjectorProvider(module.appComponent, module.self);
        }
    }
}
