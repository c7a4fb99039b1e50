/*
 * ContextualBinding27 injector for PermissionFragment; the constructor keeps nothing from
 * AppComponent2, and inject casts the instance before anything else.
 */
package app.injection;

import app.di.factory.ContextualBinding27;
import com.milalia.eptt.android.fragment.PermissionFragment;

public final class PermissionInjector2 implements ContextualBinding27 {
    public PermissionInjector2(AppComponent2 component) {
    }

    @Override
    public final void inject(Object instance) {
        PermissionFragment fragment = (PermissionFragment) instance;
        throw null;
    }
}
