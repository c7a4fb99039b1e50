package app.injection;

/**
 * Maps a fixed kind number to the injector factory it creates for one subcomponent.
 */
public final class ServiceProvider2 implements sc.a_2 {
  public final int kind;

  public final AppSubcomponent source;

  /**
   * kind never changes after construction, so an instance always yields the same factory type.
   */
  public ServiceProvider2(AppSubcomponent source, int kind) {
    this.kind = kind;
    this.source = source;
  }

  // Each kind builds a new injector factory from the subcomponent's parts.
  @Override
  public final Object get() {
    // Kinds outside 0..28, negative ones included, fall to the PersistTabFragmentFactory default.
    // A new kind needs its own case before it.
    switch (kind) {
      // source.component and source.subcomponent are read on every get call, not captured when
      // this provider is built.
      case 0: return new DpadEmailSupportFactory(source.component, source.subcomponent);
      case 1: return new DpadAboutFactory(source.component, source.subcomponent);
      case 2: return new DpadSettingsFactory(source.component, source.subcomponent);
      case 3: return new DpadActivationFactory(source.component, source.subcomponent);
      case 4: return new DpadPttButtonSettingFactory(source.component, source.subcomponent);
      case 5: return new FragmentInjectorFactory(source.component, source.subcomponent);
      case 6: return new PermissionListPresenterFactory(source.component, source.subcomponent);
      case 7: return new ActivationFragmentFactory(source.component, source.subcomponent);
      case 8: return new SplashFragmentFactory(source.component, source.subcomponent);
      case 9: return new OauthFragmentFactory(source.component, source.subcomponent);
      case 10: return new DpadContactFactory(source.component, source.subcomponent);
      case 11: return new AboutFragmentFactory(source.component, source.subcomponent);
      case 12: return new FragmentInjectorProvider(source.component, source.subcomponent);
      case 13: return new LegalNoticesFragmentFactory(source.component, source.subcomponent);
      case 14: return new EmailSupportFragmentFactory(source.component, source.subcomponent);
      case 15: return new PlayBackFragmentFactory(source.component, source.subcomponent);
      case 16: return new CreateGroupFactory(source.component, source.subcomponent);
      case 17: return new TabFragmentInjectorsFactory(source.component, source.subcomponent);
      case 18: return new SecondaryFragmentInjectorProvider(source.component, source.subcomponent);
      case 19: return new AddContactToGroupFactory(source.component, source.subcomponent);
      case 20: return new SwitchFragmentFactory(source.component, source.subcomponent);
      case 21: return new DpadMessageListFactory(source.component, source.subcomponent);
      case 22: return new AudioPathFactory(source.component, source.subcomponent);
      case 23: return new MessageComposeFactory(source.component, source.subcomponent);
      case 24: return new ZoomImageFragmentFactory(source.component, source.subcomponent);
      case 25: return new SettingsFragmentFactory(source.component, source.subcomponent);
      case 26: return new MapFragmentFactory(source.component, source.subcomponent);
      case 27: return new PttButtonSettingFragmentFactory(source.component, source.subcomponent);
      case 28: return new PermissionFragmentFactory(source.component, source.subcomponent);
      default: return new PersistTabFragmentFactory(source.component, source.subcomponent);
    }
  }
}
