/*
 * Casts the instance given to inject to DpadMessageListFragment; the constructor does not keep its
 * AppComponent2, so no dependency is assigned.
 */
package app.injection;

import app.component.FeatureComponentTen;
import com.milalia.eptt.android.dpad.messaging.DpadMessageListFragment;

public final class DpadMessageListFragmentInjector11 implements FeatureComponentTen {
  public DpadMessageListFragmentInjector11(AppComponent2 component) {}

  @Override
  public void inject(Object instance) {
    // An argument of any other type fails here with ClassCastException.
    DpadMessageListFragment dpadMessageListFragment = (DpadMessageListFragment) instance;
    throw null;
  }
}
