/*
 * Another ContextualBinding27 binding for PermissionFragment, built like PermissionFragmentBinder:
 * a(Object) casts the target to PermissionFragment before anything else.
 */
package app.injection;

import app.di.factory.ContextualBinding27;
import com.milalia.eptt.android.fragment.PermissionFragment;

public final class PermissionFragmentObserver implements ContextualBinding27 {

    public PermissionFragmentObserver(AppComponent2 app) {
    }

    @Override
    public void a(Object target) {
        PermissionFragment instance = (PermissionFragment) target;
        throw null;
    }
}
