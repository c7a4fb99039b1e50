/*
 * Casts the argument to DpadContactFragment, so other types raise ClassCastException, then throws
 * NullPointerException; the constructor stores nothing.
 */
package app.injection;

import app.component.FeatureComponentSix;
import com.milalia.eptt.android.dpad.contacts.DpadContactFragment;

public final class DpadContactFragmentInjector6 implements FeatureComponentSix {
  public DpadContactFragmentInjector6(AppComponent2 component) {
  }

  @Override
  public void a(Object instance) {
    DpadContactFragment injectee = (DpadContactFragment) instance;
    throw null;
  }
}
