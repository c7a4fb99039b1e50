/*
 * Injection entry for DpadPermissionFragment: a casts the received object to that type, failing
 * with ClassCastException for any other type, and hands it to the private injection method.
 */
package app.injection;

import app.component.FeatureComponentEleven;
import com.milalia.eptt.android.dpad.settings.DpadPermissionFragment;

public final class DpadPermissionFragmentInjector3 implements FeatureComponentEleven {

  public DpadPermissionFragmentInjector3(AppComponent2 appComponent) {
  }

  @Override
  public void a(Object instance) {
    injectDpadPermissionFragment((DpadPermissionFragment) instance);
  }

  private DpadPermissionFragment injectDpadPermissionFragment(DpadPermissionFragment instance) {
    throw null;
  }
}
