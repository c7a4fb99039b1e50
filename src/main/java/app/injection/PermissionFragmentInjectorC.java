/*
 * A third ContextualBinding27 for PermissionFragment with the same shape: the constructor keeps no
 * state, and a(Object) casts its argument to PermissionFragment.
 */
package app.injection;

import app.di.factory.ContextualBinding27;
import com.milalia.eptt.android.fragment.PermissionFragment;

public final class PermissionFragmentInjectorC implements ContextualBinding27 {

    public PermissionFragmentInjectorC(AppComponent2 appComponent)
    {
    }

    @Override
    public final void a(Object injectedInstance) {
        PermissionFragment permissionfragment = (PermissionFragment) injectedInstance;
        throw null;
    }

}
