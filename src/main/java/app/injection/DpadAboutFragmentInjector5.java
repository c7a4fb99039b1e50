/*
 * Casts the argument to DpadAboutFragment, so other types raise ClassCastException, then throws
 * NullPointerException; the constructor keeps nothing.
 */
package app.injection;

import app.component.FeatureComponentOne;
import com.milalia.eptt.android.dpad.about.DpadAboutFragment;

public final class DpadAboutFragmentInjector5 implements FeatureComponentOne {
  public DpadAboutFragmentInjector5(AppComponent2 component) {
  }

  @Override
  public void a(Object instance) {
    DpadAboutFragment injectee = (DpadAboutFragment) instance;
    throw null;
  }
}
