/*
 * Implements FeatureComponentEleven for DpadPermissionFragment: inject casts the given object to
 * that type, so any other non-null object fails with ClassCastException.
 */
package app.injection;

import app.component.FeatureComponentEleven;
import com.milalia.eptt.android.dpad.settings.DpadPermissionFragment;

public final class DpadPermissionStubInjector implements FeatureComponentEleven {
    public DpadPermissionStubInjector(AppComponent2 value) {
    }

    @Override
    public void inject(Object value) {
        DpadPermissionFragment dpadPermissionFragment = (DpadPermissionFragment) value;
        throw null;
    }
}
