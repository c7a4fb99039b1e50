/*
 * Member injector for DpadActivationFragment. injectMembers only casts its argument to that type,
 * so a mismatched object fails with ClassCastException.
 */
package app.injection;

import app.component.FeatureComponentTwo;

import com.milalia.eptt.android.dpad.activation.DpadActivationFragment;

public final class DpadActivationFragmentInjector3 implements FeatureComponentTwo {

  public DpadActivationFragmentInjector3(AppComponent2 component) {
  }

  @Override
  public final void injectMembers(Object o) {
    DpadActivationFragment instance = (DpadActivationFragment) o;
    // Always throws a NullPointerException.
    throw null;
  }
}
