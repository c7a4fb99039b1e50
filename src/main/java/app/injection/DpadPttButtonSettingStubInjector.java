/*
 * Shares FeatureComponentFourteen and the DpadPttButtonSettingFragment target with
 * DpadPttButtonSettingInjector; inject casts its argument to that fragment type first.
 */
package app.injection;

import app.component.FeatureComponentFourteen;
import com.milalia.eptt.android.dpad.settings.DpadPttButtonSettingFragment;

public final class DpadPttButtonSettingStubInjector implements FeatureComponentFourteen {
  public DpadPttButtonSettingStubInjector(AppComponent2 component) {
  }

  @Override
  public void inject(Object instance) {
    DpadPttButtonSettingFragment fragment = (DpadPttButtonSettingFragment) instance;
    throw null;
  }
}
