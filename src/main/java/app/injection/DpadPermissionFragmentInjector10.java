/*
 * Casts the object handed to a(Object) to DpadPermissionFragment and then throws, so every call
 * ends in an exception.
 */
package app.injection;

import app.component.FeatureComponentEleven;
import com.milalia.eptt.android.dpad.settings.DpadPermissionFragment;

public final class DpadPermissionFragmentInjector10 implements FeatureComponentEleven {
    public DpadPermissionFragmentInjector10(AppComponent2 appComponent) {
    }

    @Override
    public final void a(Object obj) {
        DpadPermissionFragment dpadPermissionFragment = (DpadPermissionFragment) obj;
        // throw null raises NullPointerException.
        throw null;
    }
}
