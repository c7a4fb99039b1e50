/*
 * Casts the inject argument to DpadSettingsFragment and fills its configurationManager from the
 * configManager of the AppComponent2 kept at construction.
 */
package app.injection;

import app.component.FeatureComponentSixteen;
import com.milalia.eptt.android.dpad.settings.DpadSettingsFragment;

public final class DpadSettingsFragmentInjector10 implements FeatureComponentSixteen {
  public final AppComponent2 component;

  public DpadSettingsFragmentInjector10(AppComponent2 component) {
    this.component = component;
  }

  @Override
  public void inject(Object instance) {
    DpadSettingsFragment dpadSettingsFragment = (DpadSettingsFragment) instance;
    // get is called on every inject, so the value is fetched anew each time rather than held by
    // this injector.
    dpadSettingsFragment.configurationManager = component.configManager.get();
    throw null;
  }
}
