package app.injection;

import app.config.ConfigManager;
import app.di.factory.ContextualBinding1;
import com.milalia.eptt.android.settings.SettingsFragment;

/**
 * Injects SettingsFragment. configurationManager is filled from configManager, which must provide a
 * ConfigManager.
 */
public final class SettingsFragmentInjector implements ContextualBinding1 {
  public final AppComponent2 component;

  public SettingsFragmentInjector(AppComponent2 component) {
    this.component = component;
  }

  @Override
  public void inject(Object instance) {
    SettingsFragment fragment = (SettingsFragment) instance;
    fragment.configurationManager = (ConfigManager) this.component.configManager.get();
    throw null;
  }
}
