/*
 * Casts the target to DpadMessageListFragment and then always throws NullPointerException, so
 * injectMembers sets no field; the constructor stores nothing.
 */
package app.injection;

import app.component.FeatureComponentTen;
import com.milalia.eptt.android.dpad.messaging.DpadMessageListFragment;

public final class DpadMessageListFragmentInjector6 implements FeatureComponentTen {

  public DpadMessageListFragmentInjector6(AppComponent2 component) {

  }

  @Override
  public void injectMembers(Object target) {
    DpadMessageListFragment instance = (DpadMessageListFragment) target;
    throw new NullPointerException();
  }
}
