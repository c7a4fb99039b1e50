/*
 * Member injector for DpadPermissionFragment: its entry point casts the argument to
 * DpadPermissionFragment, and the component passed in is dropped.
 */
package app.injection;

import app.component.FeatureComponentEleven;
import com.milalia.eptt.android.dpad.settings.DpadPermissionFragment;

public final class DpadPermissionFragmentInjector5 implements FeatureComponentEleven {
  public DpadPermissionFragmentInjector5(AppComponent2 component) {
  }

  @Override public void a(Object fragment) {
    DpadPermissionFragment dpadPermissionFragment = (DpadPermissionFragment) fragment;
    throw null;
  }
}
