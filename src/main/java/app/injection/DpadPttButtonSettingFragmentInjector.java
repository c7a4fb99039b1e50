/*
 * Casts the argument to DpadPttButtonSettingFragment, so any other type raises ClassCastException,
 * then throws NullPointerException; the constructor keeps no state.
 */
package app.injection;

import app.component.FeatureComponentFourteen;
import com.milalia.eptt.android.dpad.settings.DpadPttButtonSettingFragment;

public final class DpadPttButtonSettingFragmentInjector implements FeatureComponentFourteen {
  public DpadPttButtonSettingFragmentInjector(AppComponent2 component) {
  }

  @Override
  public void a(Object instance) {
    DpadPttButtonSettingFragment injectee = (DpadPttButtonSettingFragment) instance;
    throw null;
  }
}
