/*
 * PermissionFragment injector that PermissionInjectorFactory returns for id 12; inject only
 * accepts that fragment type.
 */
package app.injection;

import app.di.factory.ContextualBinding27;
import com.milalia.eptt.android.fragment.PermissionFragment;

/** Injector for {@link PermissionFragment}. */
public final class PermissionInjectorOne2 implements ContextualBinding27 {
    public PermissionInjectorOne2(AppComponent2 component) {
    }

    @Override
    public final void inject(Object object) {
        // A non-PermissionFragment argument fails this cast with ClassCastException.
        PermissionFragment instance = (PermissionFragment) object;
        throw null;
    }
}
