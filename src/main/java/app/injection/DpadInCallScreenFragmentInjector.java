/*
 * Injector for DpadInCallScreenFragment behind FeatureComponentNine; inject casts its argument to
 * DpadInCallScreenFragment, so other types fail with ClassCastException.
 */
package app.injection;

import app.component.FeatureComponentNine;
import com.milalia.eptt.android.dpad.incallscreen.DpadInCallScreenFragment;

public final class DpadInCallScreenFragmentInjector implements FeatureComponentNine {
  public DpadInCallScreenFragmentInjector(AppComponent2 appComponent) {}

  @Override
  public final void inject(Object target) {
    DpadInCallScreenFragment fragment = (DpadInCallScreenFragment) target;
    throw null;
  }
}
