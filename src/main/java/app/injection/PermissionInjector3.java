/*
 * ContextualBinding27 for PermissionFragment; injectFragment casts its argument, then throws null,
 * and component is discarded.
 */
package app.injection;

import com.milalia.eptt.android.fragment.PermissionFragment;
import app.di.factory.ContextualBinding27;

public final class PermissionInjector3 implements ContextualBinding27 {
    @Override
    public final void injectFragment(Object instance) {
        PermissionFragment fragment = (PermissionFragment) instance;
        throw null;
    }

    public PermissionInjector3(AppComponent2 component) { }
}
