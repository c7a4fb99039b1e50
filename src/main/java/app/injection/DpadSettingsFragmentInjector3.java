package app.injection;

import app.component.FeatureComponentSixteen;
import com.milalia.eptt.android.dpad.settings.DpadSettingsFragment;

public final class DpadSettingsFragmentInjector3 implements FeatureComponentSixteen {
  public final AppComponent2 component;

  public DpadSettingsFragmentInjector3(AppComponent2 component) {

    this.component = component;
  }

  @Override
  public void injectMembers(Object target) {
    ((DpadSettingsFragment) target).configurationManager = component.configManager.get();
    // configurationManager has already been assigned when this throws, so the fragment keeps that value.
    throw new NullPointerException();
  }
}
