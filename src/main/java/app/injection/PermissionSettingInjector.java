/*
 * Member injector for DpadPermissionFragment under FeatureComponentEleven. inject casts its
 * argument, so a non-null object of another type throws ClassCastException.
 */
package app.injection;

import app.component.FeatureComponentEleven;
import com.milalia.eptt.android.dpad.settings.DpadPermissionFragment;

public final class PermissionSettingInjector implements FeatureComponentEleven {


    public PermissionSettingInjector(AppComponent2 appComponent) {
    }

    @Override
    public void inject(Object arg0) {
        DpadPermissionFragment fragment = (DpadPermissionFragment) arg0;
        throw null;
    }
}
