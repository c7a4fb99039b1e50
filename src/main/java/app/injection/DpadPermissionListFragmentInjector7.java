/*
 * Casts the inject argument to DpadPermissionListFragment without setting any member on it; the
 * constructor keeps no reference to its AppComponent2.
 */
package app.injection;

import app.component.FeatureComponentTwelve;
import com.milalia.eptt.android.dpad.settings.DpadPermissionListFragment;

public final class DpadPermissionListFragmentInjector7 implements FeatureComponentTwelve {
  public DpadPermissionListFragmentInjector7(AppComponent2 component) {}

  @Override
  public void inject(Object instance) {
    DpadPermissionListFragment dpadPermissionListFragment = (DpadPermissionListFragment) instance;
    throw null;
  }
}
