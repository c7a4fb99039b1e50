/*
 * Fills a SettingsFragment from app-component providers and casts each result to its field type.
 * Fields are written in order, so a provider of the wrong type throws ClassCastException after the
 * earlier fields are already in place.
 */
package app.injection;

import androidx.lifecycle.ViewModelProvider;

import app.config.ConfigManager;
import app.di.factory.ContextualBinding1;
import com.milalia.eptt.android.settings.SettingsFragment;
import com.milalia.eptt.android.settings.SettingsFragmentEvents;
import app.state.NinjaCounter;
import app.ui.tunable.PlatformFlags;
import com.milalia.eptt.android.navigation.ESChatNavigation;
import com.milalia.eptt.android.viewState.AppViewStateManager;

/**
 * Injects SettingsFragment. configurationManager is filled from configManager, which must provide a
 * ConfigManager.
 */
public final class SettingsFragmentInjector implements ContextualBinding1 {
  /**
   * Sole source of every injected value.
   */
  public final AppComponent2 component;

  public SettingsFragmentInjector(AppComponent2 component) {
    this.component = component;
  }

  @Override
  public void inject(Object instance) {
    // The cast comes first, so a different instance type throws before any field changes.
    SettingsFragment fragment = (SettingsFragment) instance;
    fragment.configurationManager = (ConfigManager) this.component.configManager.get();
    // With no activity component, the injector map is the component's own, as in
    // DpadSettingsFragmentInjector.
    fragment.androidInjector = this.component.injectorMap();
    fragment.uiTunables = (PlatformFlags) this.component.networkClientG0.get();
    fragment.viewModelFactory = (ViewModelProvider.Factory) this.component.viewModelMapW2.get();
    AppViewStateManager appViewState = (AppViewStateManager) this.component.pttChannelD1.get();
    fragment.navigation = (ESChatNavigation) this.component.eschatNavigation.get();
    // Requires contactSource to yield a SettingsFragmentEvents, as DpadSettingsFragmentInjector
    // does.
    fragment.settingsFragmentEvents = (SettingsFragmentEvents) this.component.contactSource.get();
    // ninjaCounter is the last field set here.
    fragment.ninjaCounter = (NinjaCounter) this.component.ninjaCounter.get();
  }
}
