/*
 * Implements FeatureComponentTwelve for DpadPermissionListFragment: inject first casts the given
 * object to that type, so any other non-null object fails with ClassCastException.
 */
package app.injection;

import app.component.FeatureComponentTwelve;
import com.milalia.eptt.android.dpad.settings.DpadPermissionListFragment;

public final class DpadPermissionListStubInjector implements FeatureComponentTwelve {
    public DpadPermissionListStubInjector(AppComponent2 value) {
    }

    @Override
    public void inject(Object value) {
        DpadPermissionListFragment dpadPermissionListFragment = (DpadPermissionListFragment) value;
        throw null;
    }
}
