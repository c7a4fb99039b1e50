/*
 * Implements ContextualBinding28 for PermissionListFragment: a() casts its argument to that type
 * and sets no field, and other types throw ClassCastException at the cast.
 */
package app.injection;

import app.di.factory.ContextualBinding28;
import com.milalia.eptt.android.fragment.PermissionListFragment;

public final class PermissionListFragmentInjector9 implements ContextualBinding28 {
    public PermissionListFragmentInjector9(AppComponent2 component) {
    }

    @Override
    public final void a(Object o) {
        final PermissionListFragment instance = (PermissionListFragment) o;
        // Always fails with a NullPointerException.
        throw null;
    }
}
