/*
 * Casts the object given to a into a PermissionListFragment, so any other type throws
 * ClassCastException; the constructor does not keep appComponent.
 */
package app.injection;

import app.di.factory.ContextualBinding28;
import com.milalia.eptt.android.fragment.PermissionListFragment;

public final class PermissionListFragmentInjector13 implements ContextualBinding28 {

    public PermissionListFragmentInjector13(AppComponent2 appComponent) {
    }

    @Override
    public final void a(Object o) {
        PermissionListFragment fragment = (PermissionListFragment) o;
        throw null;
    }
}
