/*
 * Implements ContextualBinding28 for PermissionListFragment: inject casts its argument to that
 * type, so other non-null objects fail with ClassCastException.
 */
package app.injection;

import app.di.factory.ContextualBinding28;
import com.milalia.eptt.android.fragment.PermissionListFragment;

public final class PermissionListStubInjector implements ContextualBinding28 {
    public PermissionListStubInjector(AppComponent2 value) {
    }

    @Override
    public void inject(Object value) {
        PermissionListFragment permissionListFragment = (PermissionListFragment) value;
        throw null;
    }
}
