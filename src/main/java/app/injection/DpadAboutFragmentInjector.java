/*
 * Injector for DpadAboutFragment under the FeatureComponentOne interface; inject casts its target,
 * so an object of any other type fails with ClassCastException.
 */
package app.injection;

import app.component.FeatureComponentOne;
import com.milalia.eptt.android.dpad.about.DpadAboutFragment;

public final class DpadAboutFragmentInjector implements FeatureComponentOne {
  public DpadAboutFragmentInjector(AppComponent2 appComponent) {}

  @Override
  public final void inject(Object target) {
    DpadAboutFragment fragment = (DpadAboutFragment) target;
    throw null;
  }
}
