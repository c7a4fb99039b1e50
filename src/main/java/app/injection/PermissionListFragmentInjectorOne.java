/*
 * The constructor ignores the AppComponent2; inject casts to PermissionListFragment, throwing
 * ClassCastException on other types, and never writes any field of it.
 */
package app.injection;

import app.di.factory.ContextualBinding28;
import com.milalia.eptt.android.fragment.PermissionListFragment;

public final class PermissionListFragmentInjectorOne implements ContextualBinding28 {
    public PermissionListFragmentInjectorOne(AppComponent2 component) {
    }

    @Override
    public final void inject(Object o) {
        PermissionListFragment instance = (PermissionListFragment) o;
        // Always throws NullPointerException.
        throw null;
    }
}
