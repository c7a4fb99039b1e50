/*
 * Member injector for DpadContactFragment. Its injectMembers only casts the given object to that
 * fragment type.
 */
package app.injection;

import app.component.FeatureComponentSix;

import com.milalia.eptt.android.dpad.contacts.DpadContactFragment;

public final class DpadContactFragmentInjector4 implements FeatureComponentSix {

  public DpadContactFragmentInjector4(AppComponent2 component) {
  }

  @Override
  public final void injectMembers(Object o) {
    DpadContactFragment instance = (DpadContactFragment) o;
    // Always throws a NullPointerException.
    throw null;
  }
}
