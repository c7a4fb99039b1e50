/*
 * Casts the object given to a into a PermissionListFragment, failing with ClassCastException on
 * other types; the appComponent argument is not stored.
 */
package app.injection;

import app.di.factory.ContextualBinding28;
import com.milalia.eptt.android.fragment.PermissionListFragment;

public final class PermissionListFragmentInjectorAlt implements ContextualBinding28 {

    public PermissionListFragmentInjectorAlt(AppComponent2 appComponent) {
    }

    @Override
    public final void a(Object o) {
        PermissionListFragment fragment = (PermissionListFragment) o;
        throw null;
    }
}
