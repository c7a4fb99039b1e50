/*
 * Sets SettingsFragment fields straight from the app component's providers with no casts, so they
 * depend on the providers' declared types; the injector map also comes from the component.
 */
package app.injection;

import app.di.factory.ContextualBinding1;
import com.milalia.eptt.android.settings.SettingsFragment;

/**
 * Injects SettingsFragment the same way as SettingsFragmentInjector. configurationManager comes
 * from configManager.
 */
public final class SettingsFragmentAltInjector implements ContextualBinding1 {
  /**
   * The only dependency source; no activity-level component is taken.
   */
  public final AppComponent2 component;

  public SettingsFragmentAltInjector(AppComponent2 component) {
    this.component = component;
  }

  @Override
  public void inject(Object instance) {
    // A non-SettingsFragment argument fails here, before configurationManager is written.
    SettingsFragment fragment = (SettingsFragment) instance;
    fragment.configurationManager = this.component.configManager.get();
    fragment.androidInjector = this.component.injectorMap();
    fragment.uiTunables = this.component.networkClientG0.get();
    fragment.viewModelFactory = this.component.viewModelMapW2.get();
    this.component.pttChannelD1.get();
    fragment.navigation = this.component.eschatNavigation.get();
    fragment.settingsFragmentEvents = this.component.contactSource.get();
    fragment.ninjaCounter = this.component.ninjaCounter.get();
  }
}
