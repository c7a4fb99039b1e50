/*
 * Injection entry for DpadPermissionFragment: a() takes its target as a plain Object and casts it,
 * so any other type fails with ClassCastException.
 */
package app.injection;

import app.component.FeatureComponentEleven;
import com.milalia.eptt.android.dpad.settings.DpadPermissionFragment;

public final class DpadPermissionFragmentInjector12 implements FeatureComponentEleven {
    public DpadPermissionFragmentInjector12(AppComponent2 appComponent2) {
    }

    @Override
    public final void a(Object obj) {
        DpadPermissionFragment dpadPermissionFragment = (DpadPermissionFragment) obj;
        throw null;
    }
}
