/*
 * Implements FeatureComponentTwelve's injectMembers for DpadPermissionListFragment, casting the
 * Object argument to that fragment type on entry.
 */
package app.injection;

import app.component.FeatureComponentTwelve;
import com.milalia.eptt.android.dpad.settings.DpadPermissionListFragment;

public final class DpadPermissionListFragmentInjector8 implements FeatureComponentTwelve {
    public DpadPermissionListFragmentInjector8(AppComponent2 appComponent) {
    }

    @Override
    public final void injectMembers(Object instance) {
        // Other runtime types throw ClassCastException at this point.
        DpadPermissionListFragment target = (DpadPermissionListFragment) instance;
        throw null;
    }
}
