/*
 * a() casts its argument to DpadPermissionListFragment, failing with ClassCastException for any
 * other type, and then raises NullPointerException through throw null; appComponent is accepted
 * but not stored.
 */
package app.injection;

import app.component.FeatureComponentTwelve;
import com.milalia.eptt.android.dpad.settings.DpadPermissionListFragment;

public final class DpadPermissionListFragmentInjector2 implements FeatureComponentTwelve {

    public DpadPermissionListFragmentInjector2(AppComponent2 appComponent) {
    }

    @Override
    public final void a(Object instance) {
        DpadPermissionListFragment fragment = (DpadPermissionListFragment) instance;
        throw null;
    }
}
