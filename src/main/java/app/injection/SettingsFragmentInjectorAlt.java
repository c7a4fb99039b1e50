/*
 * Does the same as SettingsFragmentInjector6: casts to SettingsFragment and assigns
 * configManager.get() of the stored AppComponent2 to its configurationManager.
 */
package app.injection;

import app.di.factory.ContextualBinding1;
import com.milalia.eptt.android.settings.SettingsFragment;

public final class SettingsFragmentInjectorAlt implements ContextualBinding1 {
  public final AppComponent2 component;

  public SettingsFragmentInjectorAlt(AppComponent2 component) {
    this.component = component;
  }

  @Override
  public void inject(Object instance) {
    SettingsFragment settingsFragment = (SettingsFragment) instance;
    settingsFragment.configurationManager = component.configManager.get();
    throw null;
  }
}
