/*
 * Implements ContextualBinding27 for PermissionFragment. The constructor keeps nothing, and inject
 * casts the target before the throw.
 */
package app.injection;

import app.di.factory.ContextualBinding27;
import com.milalia.eptt.android.fragment.PermissionFragment;

public final class PermissionFragmentMembersInjector implements ContextualBinding27 {
    public PermissionFragmentMembersInjector(AppComponent2 appComponent) {
    }

    @Override
    public final void inject(Object obj) {
        PermissionFragment fragment = (PermissionFragment) obj;
        // Always throws a NullPointerException.
        throw null;
    }
}
