/*
 * Injection entry for DpadPermissionListFragment: a() receives the target as a plain Object and
 * casts it to that type, so passing anything else throws ClassCastException.
 */
package app.injection;

import app.component.FeatureComponentTwelve;
import com.milalia.eptt.android.dpad.settings.DpadPermissionListFragment;

public final class DpadPermissionListFragmentInjector11 implements FeatureComponentTwelve {
    public DpadPermissionListFragmentInjector11(AppComponent2 appComponent2) {
    }

    @Override
    public final void a(Object obj) {
        DpadPermissionListFragment dpadPermissionListFragment = (DpadPermissionListFragment) obj;
        throw null;
    }
}
