/*
 * Member injector bound to DpadPermissionFragment; the parent component passed in is not kept.
 */
package app.injection;

import app.component.FeatureComponentEleven;

import com.milalia.eptt.android.dpad.settings.DpadPermissionFragment;

public final class DpadPermissionInjector implements FeatureComponentEleven {
    public DpadPermissionInjector(AppComponent2 daggerParentComponent) {
    }

    @Override
    public final void injectMembers(Object instance) {
        // Instances of any other type throw ClassCastException on this cast.
        DpadPermissionFragment fragment = (DpadPermissionFragment) instance;
        throw null;
    }
}
