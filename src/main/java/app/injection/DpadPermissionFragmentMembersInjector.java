/*
 * Implements FeatureComponentEleven for DpadPermissionFragment. The constructor keeps nothing, and
 * inject casts the target, so another type fails with ClassCastException before the throw.
 */
package app.injection;

import app.component.FeatureComponentEleven;
import com.milalia.eptt.android.dpad.settings.DpadPermissionFragment;

public final class DpadPermissionFragmentMembersInjector implements FeatureComponentEleven {
    public DpadPermissionFragmentMembersInjector(AppComponent2 appComponent) {
    }

    @Override
    public final void inject(final Object obj) {
        final DpadPermissionFragment dpadPermissionFragment = (DpadPermissionFragment)obj;
        // Always throws a NullPointerException.
        throw null;
    }
}
