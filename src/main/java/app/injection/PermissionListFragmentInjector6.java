/*
 * Injector whose inject method requires a PermissionListFragment argument.
 */
package app.injection;

import app.di.factory.ContextualBinding28;
import com.milalia.eptt.android.fragment.PermissionListFragment;

/** Injector for {@link PermissionListFragment}. */
public final class PermissionListFragmentInjector6 implements ContextualBinding28 {
    public PermissionListFragmentInjector6(AppComponent2 component) {
    }

    @Override
    public final void inject(Object object) {
        // Non-null arguments of another class throw ClassCastException at this cast.
        PermissionListFragment instance = (PermissionListFragment) object;
        throw null;
    }
}
