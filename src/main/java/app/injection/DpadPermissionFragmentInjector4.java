/*
 * Injector bound as FeatureComponentEleven for DpadPermissionFragment; it keeps nothing from its
 * AppComponent2 argument, and inject casts its argument to that fragment type.
 */
package app.injection;

import com.milalia.eptt.android.dpad.settings.DpadPermissionFragment;

import app.component.FeatureComponentEleven;

public final class DpadPermissionFragmentInjector4 implements FeatureComponentEleven {

    public DpadPermissionFragmentInjector4(AppComponent2 component) {
    }

    @Override
    public final void inject(Object o) {
        DpadPermissionFragment dpadPermissionFragment = (DpadPermissionFragment) o;
        // Always throws a NullPointerException.
        throw null;
    }
}
