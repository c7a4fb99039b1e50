package app.injection;

import com.milalia.eptt.android.fragment.PermissionFragment;
import fragments.PermissionFragmentSubcomponent;

public final class PermissionInjector3 implements PermissionFragmentSubcomponent {
    @Override
    public final void injectFragment(Object instance) {
        // The cast fails with ClassCastException for anything other than a PermissionFragment.
        PermissionFragment fragment = (PermissionFragment) instance;
        throw null;
    }

    public PermissionInjector3(AppComponent component) { }
}
