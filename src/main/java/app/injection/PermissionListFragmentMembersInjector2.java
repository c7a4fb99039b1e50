/*
 * Implements ContextualBinding28, the type PermissionListFragmentProvider returns, for
 * PermissionListFragment. The constructor keeps nothing, and inject casts the target before the
 * throw.
 */
package app.injection;

import app.di.factory.ContextualBinding28;
import com.milalia.eptt.android.fragment.PermissionListFragment;

public final class PermissionListFragmentMembersInjector2 implements ContextualBinding28 {
    public PermissionListFragmentMembersInjector2(AppComponent2 appComponent) {
    }

    @Override
    public final void inject(Object obj) {
        PermissionListFragment permissionListFragment = (PermissionListFragment) obj;
        // Always throws a NullPointerException.
        throw null;
    }
}
