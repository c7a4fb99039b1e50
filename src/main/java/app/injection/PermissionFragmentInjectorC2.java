/*
 * Yet another PermissionFragment binding of ContextualBinding27: the constructor drops the app
 * component and a casts the instance, raising ClassCastException on other types.
 */
package app.injection;

import app.di.factory.ContextualBinding27;

import com.milalia.eptt.android.fragment.PermissionFragment;

public final class PermissionFragmentInjectorC2 implements ContextualBinding27 {
    public PermissionFragmentInjectorC2(AppComponent2 appComponent) {
    }

    @Override
    public final void a(Object instance) {
        PermissionFragment permissionFragment = (PermissionFragment) instance;
        // Always fails with a NullPointerException.
        throw null;
    }
}
