/*
 * Injector bound as ContextualBinding28 for PermissionListFragment; it keeps nothing from its
 * AppComponent2 argument, and inject casts its argument to that type.
 */
package app.injection;

import com.milalia.eptt.android.fragment.PermissionListFragment;

import app.di.factory.ContextualBinding28;

public final class PermissionListFragmentInjector3 implements ContextualBinding28 {

    public PermissionListFragmentInjector3(AppComponent2 component) {
    }

    @Override
    public final void inject(Object o) {
        PermissionListFragment fragment = (PermissionListFragment) o;
        // Always throws a NullPointerException.
        throw null;
    }
}
