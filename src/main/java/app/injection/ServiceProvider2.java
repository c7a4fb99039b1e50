/*
 * On each get, builds a new injector factory chosen by the kind fixed at construction, passing it
 * the subcomponent's appComponent and selfComponent. Kinds 0 to 28 each map to their own factory
 * class, and any other kind, negative or above 28, yields FragmentBinderFactory. Nothing is
 * cached, so two get calls return two distinct objects.
 */
package app.injection;

public final class ServiceProvider2 implements sc.a_2 {
  /**
   * Fixed at construction; the only input that selects the branch in get.
   */
  public final int kind;

  /**
   * Its appComponent and selfComponent fields feed every factory built here.
   */
  public final AppSubcomponent source;

  public ServiceProvider2(AppSubcomponent source, int kind) {
    this.kind = kind;
    this.source = source;
  }

  // Each kind builds a new injector factory from the subcomponent's parts.
  @Override
  public final Object get() {
    switch (kind) {
      // source.appComponent and source.selfComponent are read on every get call, not captured when
      // this provider is built.
      case 0: return new DpadEmailSupportFactory(source.appComponent, source.selfComponent);
      case 1: return new DpadAboutFactory(source.appComponent, source.selfComponent);
      case 2: return new DpadSettingsFactory(source.appComponent, source.selfComponent);
      case 3: return new DpadActivationBindingFactory(source.appComponent, source.selfComponent);
      case 4: return new DpadPttButtonSettingFactory(source.appComponent, source.selfComponent);
      case 5: return new FragmentInjectorFactory(source.appComponent, source.selfComponent);
      case 6: return new PermissionListPresenterFactory(source.appComponent, source.selfComponent);
      case 7: return new SwitchingActivationProvider(source.appComponent, source.selfComponent);
      case 8: return new SplashFragmentProvider(source.appComponent, source.selfComponent);
      case 9: return new OauthFragmentFactorySelector(source.appComponent, source.selfComponent);
      case 10: return new DpadContactFragmentSwitchingProvider(source.appComponent, source.selfComponent);
      case 11: return new AboutFragmentProvider(source.appComponent, source.selfComponent);
      case 12: return new FragmentInjectorProvider(source.appComponent, source.selfComponent);
      case 13: return new LegalNoticesFactory3(source.appComponent, source.selfComponent);
      case 14: return new EmailSupportFactory(source.appComponent, source.selfComponent);
      case 15: return new PlayBackFragmentFactory(source.appComponent, source.selfComponent);
      // Java picks the CreateGroupFactory constructor from the declared type of selfComponent, and
      // that constructor in turn sets the switch id the factory will use.
      case 16: return new CreateGroupFactory(source.appComponent, source.selfComponent);
      case 17: return new TabFragmentInjectorFactory(source.appComponent, source.selfComponent);
      case 18: return new InjectorFactory(source.appComponent, source.selfComponent);
      case 19: return new AddContactToGroupFragmentInjector4(source.appComponent, source.selfComponent);
      case 20: return new SwitchFragmentInjector(source.appComponent, source.selfComponent);
      case 21: return new DpadMessageListFragmentProvider(source.appComponent, source.selfComponent);
      case 22: return new AudioPathWidgetBinderFactory(source.appComponent, source.selfComponent);
      case 23: return new MessageComposeFactory(source.appComponent, source.selfComponent);
      case 24: return new ViewImageFragmentInjectorFactory(source.appComponent, source.selfComponent);
      case 25: return new SettingsFragmentFactory(source.appComponent, source.selfComponent);
      case 26: return new MapFragmentInjectorProvider(source.appComponent, source.selfComponent);
      case 27: return new PttButtonSettingFactory(source.appComponent, source.selfComponent);
      case 28: return new PermissionInjectorFactory(source.appComponent, source.selfComponent);
      // Catches every kind not listed, so an unexpected kind still returns a factory rather than
      // throwing.
      default: return new FragmentBinderFactory(source.appComponent, source.selfComponent);
    }
  }
}
