/*
 * Implements ContextualBinding28 for PermissionListFragment. inject casts its argument to
 * PermissionListFragment and raises ClassCastException for any other type.
 */
package app.injection;

import com.milalia.eptt.android.fragment.PermissionListFragment;

import app.di.factory.ContextualBinding28;

public final class PermissionListBinder2 implements ContextualBinding28 {

    public PermissionListBinder2(AppComponent2 appComponent) {
    }

    @Override
    public final void inject(Object w) {
        PermissionListFragment f = (PermissionListFragment) w;
        throw null;
    }
}
