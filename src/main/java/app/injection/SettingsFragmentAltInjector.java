package app.injection;

import app.di.factory.ContextualBinding1;
import com.milalia.eptt.android.settings.SettingsFragment;

/**
 * Injects SettingsFragment the same way as SettingsFragmentInjector. configurationManager comes
 * from configManager.
 */
public final class SettingsFragmentAltInjector implements ContextualBinding1 {
  public final AppComponent2 component;

  public SettingsFragmentAltInjector(AppComponent2 component) {
    this.component = component;
  }

  @Override
  public void inject(Object instance) {
    SettingsFragment fragment = (SettingsFragment) instance;
    fragment.configurationManager = this.component.configManager.get();
    throw null;
  }
}
