/*
 * Member injector bound to DpadPermissionListFragment; the parent component passed in is not kept.
 */
package app.injection;

import app.component.FeatureComponentTwelve;

import com.milalia.eptt.android.dpad.settings.DpadPermissionListFragment;

public final class DpadPermissionListInjector implements FeatureComponentTwelve {
    public DpadPermissionListInjector(AppComponent2 daggerParentComponent) {
    }

    @Override
    public final void injectMembers(Object instance) {
        // Instances of any other type throw ClassCastException on this cast.
        DpadPermissionListFragment fragment = (DpadPermissionListFragment) instance;
        throw null;
    }
}
