/*
 * Returns a new DpadInCallScreenFragmentInjector2 on every call, built from the stored app
 * component; the argument is only checked, failing with ClassCastException if it is not a
 * DpadInCallScreenFragment and NullPointerException if null.
 */
package app.injection;

import com.milalia.eptt.android.dpad.incallscreen.DpadInCallScreenFragment;
import java.util.Objects;

public final class DpadInCallScreenFactory implements kb.a_2 {
  public final AppComponent2 appComponent;

  public DpadInCallScreenFactory(AppComponent2 appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public kb.b_2 a(Object instance) {
    DpadInCallScreenFragment fragment = (DpadInCallScreenFragment) instance;
    Objects.requireNonNull(fragment);
    return new DpadInCallScreenFragmentInjector2(appComponent);
  }
}
