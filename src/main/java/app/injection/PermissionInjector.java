/*
 * PermissionFragment binding with an empty constructor. a() casts its argument to
 * PermissionFragment and then executes throw null, so it never returns.
 */
package app.injection;

import app.di.factory.ContextualBinding27;
import com.milalia.eptt.android.fragment.PermissionFragment;

public final class PermissionInjector implements ContextualBinding27 {

    public PermissionInjector(AppComponent2 appComponent) {
    }

    @Override
    public void a(Object instance) {
        PermissionFragment fragment = (PermissionFragment) instance;
        throw null;
    }
}
