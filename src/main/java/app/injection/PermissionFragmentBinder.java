/*
 * Binding for PermissionFragment under ContextualBinding27; a(Object) casts its target to
 * PermissionFragment, so an object of another class raises ClassCastException.
 */
package app.injection;

import app.di.factory.ContextualBinding27;
import com.milalia.eptt.android.fragment.PermissionFragment;

public final class PermissionFragmentBinder implements ContextualBinding27 {

    public PermissionFragmentBinder(AppComponent2 app) {
    }

    @Override
    public void a(Object target) {
        PermissionFragment instance = (PermissionFragment) target;
        throw null;
    }
}
