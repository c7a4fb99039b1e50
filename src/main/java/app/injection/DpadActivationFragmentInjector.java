/*
 * Implements FeatureComponentTwo for DpadActivationFragment: inject first casts its argument to
 * that fragment type, and any other type raises ClassCastException.
 */
package app.injection;

import app.component.FeatureComponentTwo;
import com.milalia.eptt.android.dpad.activation.DpadActivationFragment;

public final class DpadActivationFragmentInjector implements FeatureComponentTwo {
  public DpadActivationFragmentInjector(AppComponent2 appComponent) {}

  @Override
  public final void inject(Object target) {
    DpadActivationFragment fragment = (DpadActivationFragment) target;
    throw null;
  }
}
