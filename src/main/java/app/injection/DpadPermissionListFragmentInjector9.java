/*
 * Handles a(Object) for DpadPermissionListFragment by casting the argument, after which the method
 * throws rather than returning.
 */
package app.injection;

import app.component.FeatureComponentTwelve;
import com.milalia.eptt.android.dpad.settings.DpadPermissionListFragment;

public final class DpadPermissionListFragmentInjector9 implements FeatureComponentTwelve {
    public DpadPermissionListFragmentInjector9(AppComponent2 appComponent) {
    }

    @Override
    public final void a(Object obj) {
        // Any other argument type fails here with ClassCastException.
        DpadPermissionListFragment dpadPermissionListFragment = (DpadPermissionListFragment) obj;
        throw null;
    }
}
