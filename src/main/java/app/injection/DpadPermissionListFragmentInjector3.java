/*
 * Injection entry for DpadPermissionListFragment: a casts the received object to that type,
 * failing with ClassCastException for any other type, and passes it on to the private injection
 * method.
 */
package app.injection;

import app.component.FeatureComponentTwelve;
import com.milalia.eptt.android.dpad.settings.DpadPermissionListFragment;

public final class DpadPermissionListFragmentInjector3 implements FeatureComponentTwelve {

  public DpadPermissionListFragmentInjector3(AppComponent2 appComponent) {
  }

  @Override
  public void a(Object instance) {
    injectDpadPermissionListFragment((DpadPermissionListFragment) instance);
  }

  private DpadPermissionListFragment injectDpadPermissionListFragment(
      DpadPermissionListFragment instance) {
    throw null;
  }
}
