/*
 * Casts the argument to DpadActivationFragment, so any other type raises ClassCastException, then
 * throws NullPointerException; the constructor stores nothing.
 */
package app.injection;

import app.component.FeatureComponentTwo;
import com.milalia.eptt.android.dpad.activation.DpadActivationFragment;

public final class DpadActivationFragmentInjector5 implements FeatureComponentTwo {
  public DpadActivationFragmentInjector5(AppComponent2 component) {
  }

  @Override
  public void a(Object instance) {
    DpadActivationFragment injectee = (DpadActivationFragment) instance;
    throw null;
  }
}
