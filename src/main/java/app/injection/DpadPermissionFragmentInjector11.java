/*
 * Casts the object given to a into a DpadPermissionFragment, so any other type throws
 * ClassCastException; the constructor keeps nothing from the appComponent it receives.
 */
package app.injection;

import app.component.FeatureComponentEleven;
import com.milalia.eptt.android.dpad.settings.DpadPermissionFragment;

public final class DpadPermissionFragmentInjector11 implements FeatureComponentEleven {

    public DpadPermissionFragmentInjector11(AppComponent2 appComponent) {
    }

    @Override
    public final void a(Object o) {
        DpadPermissionFragment fragment = (DpadPermissionFragment) o;
        throw null;
    }
}
