/*
 * a(Object) casts its argument to PermissionListFragment, throwing ClassCastException for other
 * types, and otherwise throws NullPointerException.
 */
package app.injection;

import app.di.factory.ContextualBinding28;
import com.milalia.eptt.android.fragment.PermissionListFragment;

public final class PermissionListFragmentInjector12 implements ContextualBinding28 {
    public PermissionListFragmentInjector12(AppComponent2 appComponent) {
    }

    @Override
    public final void a(Object obj) {
        PermissionListFragment permissionListFragment = (PermissionListFragment) obj;
        // Reached only after the cast succeeds.
        throw null;
    }
}
