/*
 * Binding for DpadPermissionListFragment under FeatureComponentTwelve; a(Object) first casts its
 * target to that fragment, raising ClassCastException for any other type.
 */
package app.injection;

import app.component.FeatureComponentTwelve;
import com.milalia.eptt.android.dpad.settings.DpadPermissionListFragment;

public final class DpadPermissionListBinder implements FeatureComponentTwelve {

    public DpadPermissionListBinder(AppComponent2 app) {
    }

    @Override
    public void a(Object target) {
        DpadPermissionListFragment instance = (DpadPermissionListFragment) target;
        throw null;
    }
}
