/*
 * Casts the inject argument to DpadPttButtonSettingFragment; with an empty constructor body there
 * is no component to read, so nothing is assigned.
 */
package app.injection;

import app.component.FeatureComponentFourteen;
import com.milalia.eptt.android.dpad.settings.DpadPttButtonSettingFragment;

public final class DpadPttButtonSettingFragmentInjector2 implements FeatureComponentFourteen {
  public DpadPttButtonSettingFragmentInjector2(AppComponent2 component) {}

  @Override
  public void inject(Object instance) {
    DpadPttButtonSettingFragment dpadPttButtonSettingFragment = (DpadPttButtonSettingFragment) instance;
    throw null;
  }
}
