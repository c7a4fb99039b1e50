/*
 * FeatureComponentTen injector for DpadMessageListFragment; inject begins by casting its argument,
 * which throws ClassCastException for any other type.
 */
package app.injection;

import app.component.FeatureComponentTen;
import com.milalia.eptt.android.dpad.messaging.DpadMessageListFragment;

public final class DpadMessageListFragmentInjector2 implements FeatureComponentTen {
  public DpadMessageListFragmentInjector2(AppComponent2 appComponent) {}

  @Override
  public final void inject(Object target) {
    DpadMessageListFragment fragment = (DpadMessageListFragment) target;
    throw null;
  }
}
