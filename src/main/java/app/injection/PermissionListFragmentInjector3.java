package app.injection;

import com.milalia.eptt.android.fragment.PermissionListFragment;

import subcomponents.PermissionListFragmentSubcomponent;

public final class PermissionListFragmentInjector3 implements PermissionListFragmentSubcomponent {

    public PermissionListFragmentInjector3(AppComponent component) {
    }

    @Override
    public final void inject(Object o) {
        // A non-PermissionListFragment argument fails with ClassCastException here; a null
        // argument passes the cast.
        PermissionListFragment fragment = (PermissionListFragment) o;
        // Always throws a NullPointerException.
        throw null;
    }
}
