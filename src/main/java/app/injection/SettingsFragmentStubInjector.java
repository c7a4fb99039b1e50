/*
 * Casts the instance to SettingsFragment and writes its configurationManager from the
 * configManager provider, cast to ConfigManager.
 */
package app.injection;

import app.config.ConfigManager;
import app.di.factory.ContextualBinding1;
import com.milalia.eptt.android.settings.SettingsFragment;

/**
 * Injects SettingsFragment like the other two SettingsFragment injectors. configurationManager is
 * read from configManager.
 */
public final class SettingsFragmentStubInjector implements ContextualBinding1 {
  /**
   * Only configManager is read from this component.
   */
  public final AppComponent2 component;

  public SettingsFragmentStubInjector(AppComponent2 component) {
    this.component = component;
  }

  @Override
  public void inject(Object instance) {
    // A wrong argument type fails here, before configurationManager is touched.
    SettingsFragment fragment = (SettingsFragment) instance;
    fragment.configurationManager = (ConfigManager) this.component.configManager.get();
    throw null;
  }
}
