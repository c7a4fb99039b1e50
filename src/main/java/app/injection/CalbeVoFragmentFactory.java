/*
 * Returns a new CalbeVoInjectorStub built from the stored app component after checking the
 * argument: another type fails the cast with ClassCastException, and null fails requireNonNull.
 */
package app.injection;

import com.milalia.eptt.android.dpad.recent.CalbeVoFragment;
import java.util.Objects;

public final class CalbeVoFragmentFactory implements kb.a_2 {
  public final AppComponent2 appComponent;

  public CalbeVoFragmentFactory(AppComponent2 appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public kb.b_2 a(Object instance) {
    CalbeVoFragment fragment = (CalbeVoFragment) instance;
    Objects.requireNonNull(fragment);
    return new CalbeVoInjectorStub(appComponent);
  }
}
