/*
 * Bound under FeatureComponentOne; a casts the Object it receives to DpadAboutFragment, so another
 * type throws ClassCastException.
 */
package app.injection;

import com.milalia.eptt.android.dpad.about.DpadAboutFragment;
import app.component.FeatureComponentOne;

public final class DpadAboutFragmentInjector8 implements FeatureComponentOne {
  public DpadAboutFragmentInjector8(AppComponent2 component) {
  }

  @Override
  public final void a(Object o) {
    DpadAboutFragment instance = (DpadAboutFragment) o;
    throw null;
  }
}
