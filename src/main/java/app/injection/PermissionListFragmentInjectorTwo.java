/*
 * Keeps no AppComponent2 reference; inject sets nothing on the PermissionListFragment, and its
 * cast rejects every argument of another type with ClassCastException.
 */
package app.injection;

import app.di.factory.ContextualBinding28;
import com.milalia.eptt.android.fragment.PermissionListFragment;

public final class PermissionListFragmentInjectorTwo implements ContextualBinding28 {
    public PermissionListFragmentInjectorTwo(AppComponent2 component) {
    }

    @Override
    public final void inject(Object o) {
        PermissionListFragment instance = (PermissionListFragment) o;
        // Always throws NullPointerException.
        throw null;
    }
}
