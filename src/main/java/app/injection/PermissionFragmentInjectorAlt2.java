/*
 * Casts the object given to a into a PermissionFragment, failing with ClassCastException on other
 * types; appComponent is accepted but not stored.
 */
package app.injection;

import app.di.factory.ContextualBinding27;
import com.milalia.eptt.android.fragment.PermissionFragment;

public final class PermissionFragmentInjectorAlt2 implements ContextualBinding27 {

    public PermissionFragmentInjectorAlt2(AppComponent2 appComponent) {
    }

    @Override
    public final void a(Object o) {
        PermissionFragment fragment = (PermissionFragment) o;
        throw null;
    }
}
