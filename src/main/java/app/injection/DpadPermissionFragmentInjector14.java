/*
 * Implements FeatureComponentEleven for DpadPermissionFragment: the constructor drops its
 * AppComponent2, and a(Object) casts the incoming object to that fragment.
 */
package app.injection;

import app.component.FeatureComponentEleven;
import com.milalia.eptt.android.dpad.settings.DpadPermissionFragment;

public final class DpadPermissionFragmentInjector14 implements FeatureComponentEleven {

    public DpadPermissionFragmentInjector14(AppComponent2 appComponent)
    {
    }

    @Override
    public final void a(Object injectedInstance) {
        // Null passes the cast, and other types throw ClassCastException.
        DpadPermissionFragment dpadpermissionfragment = (DpadPermissionFragment) injectedInstance;
        throw null;
    }

}
