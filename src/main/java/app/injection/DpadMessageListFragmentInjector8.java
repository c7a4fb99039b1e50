/*
 * Casts the argument to DpadMessageListFragment, so any other type raises ClassCastException, then
 * throws NullPointerException; the constructor stores nothing.
 */
package app.injection;

import app.component.FeatureComponentTen;
import com.milalia.eptt.android.dpad.messaging.DpadMessageListFragment;

public final class DpadMessageListFragmentInjector8 implements FeatureComponentTen {
  public DpadMessageListFragmentInjector8(AppComponent2 component) {
  }

  @Override
  public void a(Object instance) {
    DpadMessageListFragment injectee = (DpadMessageListFragment) instance;
    throw null;
  }
}
