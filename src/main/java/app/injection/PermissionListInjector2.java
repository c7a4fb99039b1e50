/*
 * Binds a PermissionListFragment for ContextualBinding28. bind casts its argument, so any other
 * non-null type throws ClassCastException.
 */
package app.injection;

import app.di.factory.ContextualBinding28;
import com.milalia.eptt.android.fragment.PermissionListFragment;

public final class PermissionListInjector2 implements ContextualBinding28 {


    public PermissionListInjector2(AppComponent2 appComponent) {
    }

    @Override
    public void bind(Object arg0) {
        PermissionListFragment fragment = (PermissionListFragment) arg0;
        throw null;
    }
}
