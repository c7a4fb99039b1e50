/*
 * Members-injection binding for DpadPermissionFragment; a(Object) casts its target to that type,
 * so passing any other object raises ClassCastException.
 */
package app.injection;

import app.component.FeatureComponentEleven;
import com.milalia.eptt.android.dpad.settings.DpadPermissionFragment;

public final class DpadPermissionBinder implements FeatureComponentEleven {

    public DpadPermissionBinder(AppComponent2 app) {
    }

    @Override
    public void a(Object target) {
        DpadPermissionFragment instance = (DpadPermissionFragment) target;
        throw null;
    }
}
