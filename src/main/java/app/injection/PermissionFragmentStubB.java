/*
 * Binds PermissionFragment to ContextualBinding27 without using its AppComponent2. a() only casts
 * its argument, throwing ClassCastException for other types.
 */
package app.injection;

import app.di.factory.ContextualBinding27;
import com.milalia.eptt.android.fragment.PermissionFragment;

public final class PermissionFragmentStubB implements ContextualBinding27 {
    public PermissionFragmentStubB(AppComponent2 appComponent2) {
    }

    @Override
    public void a(Object obj) {
        PermissionFragment permissionFragment = (PermissionFragment) obj;
        throw new NullPointerException();
    }
}
