/*
 * Casts the inject argument to DpadPermissionFragment and assigns none of its fields; the
 * AppComponent2 handed to the constructor is never stored.
 */
package app.injection;

import app.component.FeatureComponentEleven;
import com.milalia.eptt.android.dpad.settings.DpadPermissionFragment;

public final class DpadPermissionFragmentInjector8 implements FeatureComponentEleven {
  public DpadPermissionFragmentInjector8(AppComponent2 component) {}

  @Override
  public void inject(Object instance) {
    DpadPermissionFragment dpadPermissionFragment = (DpadPermissionFragment) instance;
    throw null;
  }
}
