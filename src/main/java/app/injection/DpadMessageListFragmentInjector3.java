/*
 * Injection entry for DpadMessageListFragment: a casts the received object to that type, failing
 * with ClassCastException for any other type, and hands it to the private injection method.
 */
package app.injection;

import app.component.FeatureComponentTen;
import com.milalia.eptt.android.dpad.messaging.DpadMessageListFragment;

public final class DpadMessageListFragmentInjector3 implements FeatureComponentTen {

  public DpadMessageListFragmentInjector3(AppComponent2 appComponent) {
  }

  @Override
  public void a(Object instance) {
    injectDpadMessageListFragment((DpadMessageListFragment) instance);
  }

  private DpadMessageListFragment injectDpadMessageListFragment(DpadMessageListFragment instance) {
    throw null;
  }
}
