/*
 * Casts the object passed to inject to DpadMessageListFragment under the FeatureComponentTen
 * contract, so any other type fails there with ClassCastException.
 */
package app.injection;

import app.component.FeatureComponentTen;
import com.milalia.eptt.android.dpad.messaging.DpadMessageListFragment;

public final class DpadMessageListFragmentInjector implements FeatureComponentTen {
  public DpadMessageListFragmentInjector(AppComponent2 component) {
  }

  @Override
  public void inject(Object instance) {
    DpadMessageListFragment fragment = (DpadMessageListFragment) instance;
    throw null;
  }
}
