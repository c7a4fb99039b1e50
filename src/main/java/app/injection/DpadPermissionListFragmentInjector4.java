/*
 * Injector bound as FeatureComponentTwelve for DpadPermissionListFragment; it keeps nothing from
 * its AppComponent2 argument, and inject casts its argument to that fragment type.
 */
package app.injection;

import com.milalia.eptt.android.dpad.settings.DpadPermissionListFragment;

import app.component.FeatureComponentTwelve;

public final class DpadPermissionListFragmentInjector4 implements FeatureComponentTwelve {

    public DpadPermissionListFragmentInjector4(AppComponent2 component) {
    }

    @Override
    public final void inject(Object o) {
        DpadPermissionListFragment dpadPermissionListFragment = (DpadPermissionListFragment) o;
        // Always throws a NullPointerException.
        throw null;
    }
}
