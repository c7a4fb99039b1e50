/*
 * Injection entry for DpadPttButtonSettingFragment, reached through FeatureComponentFourteen: a
 * casts the received object to that type, failing with ClassCastException otherwise, and passes it
 * to the private injection method.
 */
package app.injection;

import app.component.FeatureComponentFourteen;
import com.milalia.eptt.android.dpad.settings.DpadPttButtonSettingFragment;

public final class DpadPttButtonSettingFragmentInjectorA implements FeatureComponentFourteen {

  public DpadPttButtonSettingFragmentInjectorA(AppComponent2 appComponent) {
  }

  @Override
  public void a(Object instance) {
    injectDpadPttButtonSettingFragment((DpadPttButtonSettingFragment) instance);
  }

  private DpadPttButtonSettingFragment injectDpadPttButtonSettingFragment(
      DpadPttButtonSettingFragment instance) {
    throw null;
  }
}
