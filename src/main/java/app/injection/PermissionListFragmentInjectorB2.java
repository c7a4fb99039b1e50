/*
 * An alternative ContextualBinding28 implementation for PermissionListFragment that takes only an
 * AppComponent2; its injectMembers first casts the argument.
 */
package app.injection;

import app.di.factory.ContextualBinding28;
import com.milalia.eptt.android.fragment.PermissionListFragment;

public final class PermissionListFragmentInjectorB2 implements ContextualBinding28 {
    public PermissionListFragmentInjectorB2(AppComponent2 appComponent) {
    }

    @Override
    public final void injectMembers(Object instance) {
        // An argument that is not a PermissionListFragment throws ClassCastException here.
        PermissionListFragment target = (PermissionListFragment) instance;
        throw null;
    }
}
