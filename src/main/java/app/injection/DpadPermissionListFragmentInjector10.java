/*
 * Casts the object given to a into a DpadPermissionListFragment, failing with ClassCastException
 * on other types; the appComponent passed to the constructor is not stored anywhere.
 */
package app.injection;

import app.component.FeatureComponentTwelve;
import com.milalia.eptt.android.dpad.settings.DpadPermissionListFragment;

public final class DpadPermissionListFragmentInjector10 implements FeatureComponentTwelve {

    public DpadPermissionListFragmentInjector10(AppComponent2 appComponent) {
    }

    @Override
    public final void a(Object o) {
        DpadPermissionListFragment fragment = (DpadPermissionListFragment) o;
        throw null;
    }
}
