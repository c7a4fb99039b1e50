/*
 * Casts the argument to DpadComposeFragment, so other types raise ClassCastException, then throws
 * NullPointerException; the constructor stores nothing.
 */
package app.injection;

import app.component.FeatureComponentFive;
import com.milalia.eptt.android.dpad.messaging.DpadComposeFragment;

public final class DpadComposeFragmentInjector6 implements FeatureComponentFive {
  public DpadComposeFragmentInjector6(AppComponent2 component) {
  }

  @Override
  public void a(Object instance) {
    DpadComposeFragment injectee = (DpadComposeFragment) instance;
    throw null;
  }
}
