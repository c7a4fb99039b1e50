/*
 * Implements FeatureComponentTwelve for DpadPermissionListFragment: a() casts its argument to that
 * type and writes no field, and an object of any other type throws ClassCastException at the cast.
 */
package app.injection;

import app.component.FeatureComponentTwelve;
import com.milalia.eptt.android.dpad.settings.DpadPermissionListFragment;

public final class DpadPermissionListFragmentInjector5 implements FeatureComponentTwelve {
    public DpadPermissionListFragmentInjector5(AppComponent2 component) {
    }

    @Override
    public final void a(Object o) {
        final DpadPermissionListFragment instance = (DpadPermissionListFragment) o;
        // Always fails with a NullPointerException.
        throw null;
    }
}
