/*
 * Casts the argument to DpadInCallScreenFragment, so any other type raises ClassCastException,
 * then throws NullPointerException; the constructor stores nothing.
 */
package app.injection;

import app.component.FeatureComponentNine;
import com.milalia.eptt.android.dpad.incallscreen.DpadInCallScreenFragment;

public final class DpadInCallScreenFragmentInjector4 implements FeatureComponentNine {
  public DpadInCallScreenFragmentInjector4(AppComponent2 component) {
  }

  @Override
  public void a(Object instance) {
    DpadInCallScreenFragment injectee = (DpadInCallScreenFragment) instance;
    throw null;
  }
}
