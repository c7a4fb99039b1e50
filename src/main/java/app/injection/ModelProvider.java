package app.injection;

/**
 * Each get() creates a new object chosen by kind, reading source.owner and source.parent at call
 * time. Two calls never return the same instance.
 */
public final class ModelProvider implements provider.InstanceProvider {
  @Override
  public final Object get() {
    AppComponent inKey = this.source;
    /* DISPATCH */
    switch (kind) {
      case 0:
        return new TabFragmentProvider(inKey.owner, inKey.parent);
      case 1:
        return new ExpandedCallWidgetInjectorFactory(inKey.owner, inKey.parent);
      case 2:
        return new AddContactToGroupFactory(inKey.owner, inKey.parent);
      case 3:
        return new ImagePickerInjectorFactory(inKey.owner, inKey.parent);
      case 4:
        return new AudioPathInjectorFactory2(inKey.owner, inKey.parent);
      case 5:
        return new MessageComposeFragmentInjector11(inKey.owner, inKey.parent);
      case 6:
        return new ViewImageTabProvider(inKey.owner, inKey.parent);
      case 7:
        return new SettingsFactory(inKey.owner, inKey.parent);
      case 8:
        return new MapFragmentProvider(inKey.owner, inKey.parent);
      case 9:
        return new PttButtonSettingFragmentInjectorFactory(inKey.owner, inKey.parent);
      case 10:
        return new ActivationFragmentFactory(inKey.owner, inKey.parent);
      case 11:
        return new PermissionFragmentFactorySelector(inKey.owner, inKey.parent);
      case 12:
        return new PermissionListFragmentProvider(inKey.owner, inKey.parent);
      case 13:
        return new SplashFragmentFactory(inKey.owner, inKey.parent);
      case 14:
        return new OauthFragmentSwitchingProvider(inKey.owner, inKey.parent);
      case 15:
        return new AboutFragmentProvider2(inKey.owner, inKey.parent);
      case 16:
        return new ActFragmentFactory(inKey.owner, inKey.parent);
      case 17:
        return new LegalNoticesFragmentVariantInjector(inKey.owner, inKey.parent);
      case 18:
        return new EmailSupportSwitchInjector(inKey.owner, inKey.parent);
      case 19:
        return new PlayBackFragmentFactory2(inKey.owner, inKey.parent);
      // Any kind outside 0 to 19, including negatives, yields a CreateGroupFragmentFactory rather
      // than an error.
      default:
        return new CreateGroupFragmentFactory(inKey.owner, inKey.parent);
    }
  }

  /**
   * kind is not range-checked here. Values outside 0 to 19 fall to the default branch of get().
   */
  public ModelProvider(AppComponent source, int kind) {
    this.kind = kind;
    this.source = source;
  }

  public final int kind;

  public final AppComponent source;
}
