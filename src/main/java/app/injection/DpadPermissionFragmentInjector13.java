/*
 * Built from an AppComponent2 that it drops; inject casts to DpadPermissionFragment, failing with
 * ClassCastException on any other type, and assigns nothing to the fragment.
 */
package app.injection;

import app.component.FeatureComponentEleven;
import com.milalia.eptt.android.dpad.settings.DpadPermissionFragment;

public final class DpadPermissionFragmentInjector13 implements FeatureComponentEleven {
    public DpadPermissionFragmentInjector13(AppComponent2 component) {
    }

    @Override
    public final void inject(Object o) {
        DpadPermissionFragment instance = (DpadPermissionFragment) o;
        // Always throws NullPointerException.
        throw null;
    }
}
