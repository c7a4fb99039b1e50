/*
 * Injector for PermissionListFragment under ContextualBinding28; the constructor keeps no state,
 * and a casts its argument to that fragment type.
 */
package app.injection;

import app.di.factory.ContextualBinding28;
import com.milalia.eptt.android.fragment.PermissionListFragment;

public final class PermissionListFragmentInjector10 implements ContextualBinding28 {

    public PermissionListFragmentInjector10(AppComponent2 appComponent) {
    }

    @Override
    public final void a(Object instance) {
        PermissionListFragment f = (PermissionListFragment) instance;
        throw null;
    }
}
