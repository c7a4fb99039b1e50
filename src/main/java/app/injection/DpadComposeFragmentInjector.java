/*
 * FeatureComponentFive injector for DpadComposeFragment; the cast in inject rejects a target of
 * any other type with ClassCastException.
 */
package app.injection;

import app.component.FeatureComponentFive;
import com.milalia.eptt.android.dpad.messaging.DpadComposeFragment;

public final class DpadComposeFragmentInjector implements FeatureComponentFive {
  public DpadComposeFragmentInjector(AppComponent2 appComponent) {}

  @Override
  public final void inject(Object target) {
    DpadComposeFragment fragment = (DpadComposeFragment) target;
    throw null;
  }
}
