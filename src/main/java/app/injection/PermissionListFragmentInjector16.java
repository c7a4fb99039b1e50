/*
 * Binding for PermissionListFragment under ContextualBinding28: a casts its argument, so any other
 * type raises ClassCastException, and nothing from the app component is kept.
 */
package app.injection;

import app.di.factory.ContextualBinding28;

import com.milalia.eptt.android.fragment.PermissionListFragment;

public final class PermissionListFragmentInjector16 implements ContextualBinding28 {
    public PermissionListFragmentInjector16(AppComponent2 appComponent) {
    }

    @Override
    public final void a(Object instance) {
        PermissionListFragment permissionListFragment = (PermissionListFragment) instance;
        // Always fails with a NullPointerException.
        throw null;
    }
}
