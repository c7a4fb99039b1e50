/*
 * Maps kind 0 through 19 to one factory class each and sends every other value, including
 * negatives and anything from 20 upward, to CreateGroupFragmentFactory. For example, kind 15
 * yields an AboutFragmentProvider2. Every branch passes the same pair of arguments.
 */
package app.injection;

/**
 * Each get() creates a new object chosen by kind, reading source.appModule and source.self at call
 * time. Two calls never return the same instance.
 */
public final class ModelProvider implements provider.InstanceProvider {
  @Override
  public final Object get() {
    // A null source throws NullPointerException at the first field read, whatever kind is.
    AppComponent inKey = this.source;
    /* DISPATCH */
    switch (kind) {
      case 0:
        return new TabFragmentProvider(inKey.appModule, inKey.self);
      case 1:
        return new ExpandedCallWidgetInjectorFactory(inKey.appModule, inKey.self);
      case 2:
        return new AddContactToGroupFactory(inKey.appModule, inKey.self);
      case 3:
        return new ImagePickerInjectorFactory(inKey.appModule, inKey.self);
      case 4:
        return new AudioPathInjectorFactory2(inKey.appModule, inKey.self);
      case 5:
        return new MessageComposeFragmentInjector11(inKey.appModule, inKey.self);
      case 6:
        return new ViewImageTabProvider(inKey.appModule, inKey.self);
      case 7:
        return new SettingsFactory(inKey.appModule, inKey.self);
      case 8:
        return new MapFragmentProvider(inKey.appModule, inKey.self);
      case 9:
        return new PttButtonSettingFragmentInjectorFactory(inKey.appModule, inKey.self);
      case 10:
        return new ActivationFragmentFactory(inKey.appModule, inKey.self);
      case 11:
        return new PermissionFragmentFactorySelector(inKey.appModule, inKey.self);
      case 12:
        return new PermissionListFragmentProvider(inKey.appModule, inKey.self);
      case 13:
        return new SplashFragmentFactory(inKey.appModule, inKey.self);
      case 14:
        return new OauthFragmentSwitchingProvider(inKey.appModule, inKey.self);
      case 15:
        return new AboutFragmentProvider2(inKey.appModule, inKey.self);
      case 16:
        return new ActFragmentFactory(inKey.appModule, inKey.self);
      case 17:
        return new LegalNoticesFragmentVariantInjector(inKey.appModule, inKey.self);
      case 18:
        return new EmailSupportSwitchInjector(inKey.appModule, inKey.self);
      case 19:
        return new PlayBackFragmentFactory2(inKey.appModule, inKey.self);
      // Catches kind 20 and every value not listed above, such as -1 or 99.
      default:
        return new CreateGroupFragmentFactory(inKey.appModule, inKey.self);
    }
  }

  /**
   * Stores kind without a range check, so an out-of-range value shows up only later, as the
   * default branch in get().
   */
  public ModelProvider(AppComponent source, int kind) {
    this.kind = kind;
    this.source = source;
  }

  /**
   * Selects the branch in get(). Because it is final, one provider always builds the same class.
   */
  public final int kind;

  public final AppComponent source;
}
