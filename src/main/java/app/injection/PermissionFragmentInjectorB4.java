/*
 * PermissionFragment binding of ContextualBinding27 holding no state; a casts its argument, so a
 * mismatched type raises ClassCastException first.
 */
package app.injection;

import app.di.factory.ContextualBinding27;

import com.milalia.eptt.android.fragment.PermissionFragment;

public final class PermissionFragmentInjectorB4 implements ContextualBinding27 {
    public PermissionFragmentInjectorB4(AppComponent2 appComponent) {
    }

    @Override
    public final void a(Object instance) {
        PermissionFragment permissionFragment = (PermissionFragment) instance;
        // Always fails with a NullPointerException.
        throw null;
    }
}
