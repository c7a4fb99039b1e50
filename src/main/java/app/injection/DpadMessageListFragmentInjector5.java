/*
 * Member injector for DpadMessageListFragment; a(...) casts its argument to that type and keeps no
 * component reference.
 */
package app.injection;

import app.component.FeatureComponentTen;
import com.milalia.eptt.android.dpad.messaging.DpadMessageListFragment;

public final class DpadMessageListFragmentInjector5 implements FeatureComponentTen {
  public DpadMessageListFragmentInjector5(AppComponent2 component) {
  }

  @Override public void a(Object fragment) {
    DpadMessageListFragment dpadMessageListFragment = (DpadMessageListFragment) fragment;
    throw null;
  }
}
