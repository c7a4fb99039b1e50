/*
 * Casts the object handed to inject to DpadPermissionListFragment, the FeatureComponentTwelve
 * target type; anything else throws ClassCastException at that cast.
 */
package app.injection;

import app.component.FeatureComponentTwelve;
import com.milalia.eptt.android.dpad.settings.DpadPermissionListFragment;

public final class DpadPermissionListFragmentInjector implements FeatureComponentTwelve {
  public DpadPermissionListFragmentInjector(AppComponent2 component) {
  }

  @Override
  public void inject(Object instance) {
    DpadPermissionListFragment fragment = (DpadPermissionListFragment) instance;
    throw null;
  }
}
