/*
 * Implements ContextualBinding27 for PermissionFragment: inject casts its argument to that type,
 * so other non-null objects fail with ClassCastException.
 */
package app.injection;

import app.di.factory.ContextualBinding27;
import com.milalia.eptt.android.fragment.PermissionFragment;

public final class PermissionStubInjectorAlt implements ContextualBinding27 {
    public PermissionStubInjectorAlt(AppComponent2 value) {
    }

    @Override
    public void inject(Object value) {
        PermissionFragment permissionFragment = (PermissionFragment) value;
        throw null;
    }
}
