/*
 * Populates a DpadSettingsFragment from the app component's providers and its own injector map,
 * with no activity-level component involved. Each provider result is cast to the field's type, so
 * a provider that yields another type throws ClassCastException partway through and leaves the
 * earlier fields set.
 */
package app.injection;

import androidx.lifecycle.ViewModelProvider;

import app.component.FeatureComponentSixteen;
import app.config.ConfigManager;
import com.milalia.eptt.android.settings.SettingsFragmentEvents;
import app.state.NinjaCounter;
import app.ui.tunable.PlatformFlags;
import com.milalia.eptt.android.dpad.navigation.toolbar.ESChatToolbarController;
import com.milalia.eptt.android.dpad.settings.DpadSettingsFragment;
import com.milalia.eptt.android.navigation.ESChatNavigation;
import com.milalia.eptt.android.viewState.AppViewStateManager;

public final class DpadSettingsFragmentInjector implements FeatureComponentSixteen {
  public final AppComponent2 component;

  public DpadSettingsFragmentInjector(AppComponent2 component) {
    this.component = component;
  }

  @Override
  public void inject(Object instance) {
    DpadSettingsFragment fragment = (DpadSettingsFragment) instance;
    fragment.configurationManager = (ConfigManager) this.component.configManager.get();
    // injectorMap() is called on the app component directly, the same source
    // SettingsFragmentInjector uses.
    fragment.androidInjector = this.component.injectorMap();
    fragment.uiTunables = (PlatformFlags) this.component.networkClientG0.get();
    fragment.viewModelFactory = (ViewModelProvider.Factory) this.component.viewModelMapW2.get();
    AppViewStateManager appViewState = (AppViewStateManager) this.component.pttChannelD1.get();
    fragment.navigation = (ESChatNavigation) this.component.eschatNavigation.get();
    // The contactSource provider must yield a SettingsFragmentEvents, or this cast fails.
    fragment.settingsFragmentEvents = (SettingsFragmentEvents) this.component.contactSource.get();
    fragment.ninjaCounter = (NinjaCounter) this.component.ninjaCounter.get();
    // The toolbar controller comes from the same toolbarController provider that
    // DpadPermissionFragmentInjector uses.
    fragment.toolbarController = (ESChatToolbarController) this.component.toolbarController.get();
  }
}
