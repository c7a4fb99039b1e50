/*
 * Another ContextualBinding28 for PermissionListFragment with no fields: a(Object) casts the
 * incoming object to PermissionListFragment.
 */
package app.injection;

import app.di.factory.ContextualBinding28;
import com.milalia.eptt.android.fragment.PermissionListFragment;

public final class PermissionListFragmentInjectorB4 implements ContextualBinding28 {

    public PermissionListFragmentInjectorB4(AppComponent2 appComponent)
    {
    }

    @Override
    public final void a(Object injectedInstance) {
        // A null argument passes the cast, and other types throw ClassCastException.
        PermissionListFragment permissionlistfragment = (PermissionListFragment) injectedInstance;
        throw null;
    }

}
