/*
 * Binds PermissionListFragment to ContextualBinding28. The constructor ignores its AppComponent2,
 * and a() casts its argument, so other types throw ClassCastException; no field is set.
 */
package app.injection;

import app.di.factory.ContextualBinding28;
import com.milalia.eptt.android.fragment.PermissionListFragment;

public final class PermissionListFragmentStub implements ContextualBinding28 {
    public PermissionListFragmentStub(AppComponent2 appComponent2) {
    }

    @Override
    public void a(Object obj) {
        PermissionListFragment permissionListFragment = (PermissionListFragment) obj;
        throw new NullPointerException();
    }
}
