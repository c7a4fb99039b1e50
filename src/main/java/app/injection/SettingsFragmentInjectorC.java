package app.injection;

import app.di.factory.ContextualBinding1;
import com.milalia.eptt.android.settings.SettingsFragment;

public final class SettingsFragmentInjectorC implements ContextualBinding1 {
  public final AppComponent2 appComponent;

  public SettingsFragmentInjectorC(AppComponent2 appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public void a(Object instance) {
    injectSettingsFragment((SettingsFragment) instance);
  }

  private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
    // configManager comes from configManager, the same app provider the tab component passes to
    // EmergencyLongPressListener.
    instance.configurationManager = appComponent.configManager.get();
    throw null;
  }
}
