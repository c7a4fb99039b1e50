/*
 * Member injector for SettingsFragment that stores the component so a(...) can read its
 * configManager provider.
 */
package app.injection;

import app.di.factory.ContextualBinding1;
import com.milalia.eptt.android.settings.SettingsFragment;

public final class SettingsFragmentInjector2 implements ContextualBinding1 {
  public final AppComponent2 component;

  public SettingsFragmentInjector2(AppComponent2 component) {
    this.component = component;
  }

  @Override public void a(Object fragment) {
    SettingsFragment settingsFragment = (SettingsFragment) fragment;
    // This is the only field assigned, taken uncast from configManager after the argument is cast
    // to SettingsFragment.
    settingsFragment.configurationManager = component.configManager.get();
    throw null;
  }
}
