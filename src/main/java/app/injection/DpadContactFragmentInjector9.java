/*
 * Implements FeatureComponentSix for DpadContactFragment; a casts its Object argument to the
 * fragment, so another type throws.
 */
package app.injection;

import com.milalia.eptt.android.dpad.contacts.DpadContactFragment;
import app.component.FeatureComponentSix;

public final class DpadContactFragmentInjector9 implements FeatureComponentSix {
  public DpadContactFragmentInjector9(AppComponent2 component) {
  }

  @Override
  public final void a(Object o) {
    DpadContactFragment instance = (DpadContactFragment) o;
    throw null;
  }
}
