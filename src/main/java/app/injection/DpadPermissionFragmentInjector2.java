/*
 * Casts whatever a() receives to DpadPermissionFragment and then executes throw null, which raises
 * NullPointerException, so a() never returns normally; the constructor keeps nothing.
 */
package app.injection;

import app.component.FeatureComponentEleven;
import com.milalia.eptt.android.dpad.settings.DpadPermissionFragment;

public final class DpadPermissionFragmentInjector2 implements FeatureComponentEleven {

    public DpadPermissionFragmentInjector2(AppComponent2 appComponent) {
    }

    @Override
    public final void a(Object instance) {
        DpadPermissionFragment fragment = (DpadPermissionFragment) instance;
        throw null;
    }
}
