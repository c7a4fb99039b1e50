/*
 * Member injector for DpadSettingsFragment that keeps the component so it can read the config
 * manager provider when a(...) runs.
 */
package app.injection;

import app.component.FeatureComponentSixteen;
import com.milalia.eptt.android.dpad.settings.DpadSettingsFragment;

public final class DpadSettingsFragmentInjector2 implements FeatureComponentSixteen {
  public final AppComponent2 component;

  public DpadSettingsFragmentInjector2(AppComponent2 component) {
    this.component = component;
  }

  @Override public void a(Object fragment) {
    DpadSettingsFragment dpadSettingsFragment = (DpadSettingsFragment) fragment;
    // The configuration manager is the only field this method assigns; the value is taken from the
    // component's configManager provider after the argument is cast.
    dpadSettingsFragment.configurationManager = component.configManager.get();
    throw null;
  }
}
