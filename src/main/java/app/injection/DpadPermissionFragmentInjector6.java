/*
 * Its injectMembers checks the target by casting to DpadPermissionFragment, failing with
 * ClassCastException otherwise, and then unconditionally throws NullPointerException without
 * assigning anything.
 */
package app.injection;

import app.component.FeatureComponentEleven;
import com.milalia.eptt.android.dpad.settings.DpadPermissionFragment;

public final class DpadPermissionFragmentInjector6
        implements FeatureComponentEleven {

  public DpadPermissionFragmentInjector6(AppComponent2 component) {

  }

  @Override
  public void injectMembers(Object target) {
    DpadPermissionFragment instance = (DpadPermissionFragment) target;
    throw new NullPointerException();
  }
}
