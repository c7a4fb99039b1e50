/*
 * Holds no reference to the AppComponent2 it receives; inject casts the argument to
 * DpadPermissionListFragment, which rejects other types with ClassCastException, and sets no
 * members.
 */
package app.injection;

import app.component.FeatureComponentTwelve;
import com.milalia.eptt.android.dpad.settings.DpadPermissionListFragment;

public final class DpadPermissionListFragmentInjector12 implements FeatureComponentTwelve {
    public DpadPermissionListFragmentInjector12(AppComponent2 component) {
    }

    @Override
    public final void inject(Object o) {
        DpadPermissionListFragment instance = (DpadPermissionListFragment) o;
        // Always throws NullPointerException.
        throw null;
    }
}
