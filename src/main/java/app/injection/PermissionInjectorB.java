/*
 * Binds PermissionFragment under ContextualBinding27; inject casts its Object argument to
 * PermissionFragment, so any other type fails with ClassCastException.
 */
package app.injection;

import app.di.factory.ContextualBinding27;
import com.milalia.eptt.android.fragment.PermissionFragment;

public final class PermissionInjectorB implements ContextualBinding27 {
    public PermissionInjectorB(AppComponent2 component) {
    }

    @Override
    public void inject(Object target) {
        PermissionFragment fragment = (PermissionFragment) target;
        throw null;
    }
}
