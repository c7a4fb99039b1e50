/*
 * Binding for PermissionListFragment under ContextualBinding28; a(Object) casts its target to that
 * fragment, raising ClassCastException for any other object.
 */
package app.injection;

import app.di.factory.ContextualBinding28;
import com.milalia.eptt.android.fragment.PermissionListFragment;

public final class PermissionListBinder implements ContextualBinding28 {

    public PermissionListBinder(AppComponent2 app) {
    }

    @Override
    public void a(Object target) {
        PermissionListFragment instance = (PermissionListFragment) target;
        throw null;
    }
}
