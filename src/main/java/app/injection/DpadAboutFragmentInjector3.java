/*
 * Member injector registered under DpadAboutFragment. Its injectMembers casts the passed object to
 * that type and assigns none of the fragment's fields.
 */
package app.injection;

import app.component.FeatureComponentOne;

import com.milalia.eptt.android.dpad.about.DpadAboutFragment;

public final class DpadAboutFragmentInjector3 implements FeatureComponentOne {

  public DpadAboutFragmentInjector3(AppComponent2 component) {
  }

  @Override
  public final void injectMembers(Object o) {
    DpadAboutFragment instance = (DpadAboutFragment) o;
    // Always throws a NullPointerException.
    throw null;
  }
}
