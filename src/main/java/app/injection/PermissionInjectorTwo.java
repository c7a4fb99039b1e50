/*
 * ContextualBinding27 binding for PermissionFragment that holds no component. Its bind casts the
 * incoming object to that fragment type first.
 */
package app.injection;

import app.di.factory.ContextualBinding27;
import com.milalia.eptt.android.fragment.PermissionFragment;

public final class PermissionInjectorTwo implements ContextualBinding27 {


    public PermissionInjectorTwo(AppComponent2 appComponent) {
    }

    @Override
    public void bind(Object arg0) {
        PermissionFragment fragment = (PermissionFragment) arg0;
        throw null;
    }
}
