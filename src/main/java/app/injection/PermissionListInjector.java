/*
 * Member injector bound to PermissionListFragment; the parent component passed in is not kept.
 */
package app.injection;

import app.di.factory.ContextualBinding28;

import com.milalia.eptt.android.fragment.PermissionListFragment;

public final class PermissionListInjector implements ContextualBinding28 {
    public PermissionListInjector(AppComponent2 daggerParentComponent) {
    }

    @Override
    public final void injectMembers(Object instance) {
        // Instances of any other type throw ClassCastException on this cast.
        PermissionListFragment fragment = (PermissionListFragment) instance;
        throw null;
    }
}
