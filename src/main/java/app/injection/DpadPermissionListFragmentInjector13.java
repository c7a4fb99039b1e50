/*
 * Implements FeatureComponentTwelve for DpadPermissionListFragment: the constructor keeps nothing,
 * and a(Object) casts its argument, so an argument of the wrong type fails with
 * ClassCastException.
 */
package app.injection;

import app.component.FeatureComponentTwelve;
import com.milalia.eptt.android.dpad.settings.DpadPermissionListFragment;

public final class DpadPermissionListFragmentInjector13 implements FeatureComponentTwelve {

    public DpadPermissionListFragmentInjector13(AppComponent2 appComponent)
    {
    }

    @Override
    public final void a(Object injectedInstance) {
        DpadPermissionListFragment dpadpermissionlistfragment = (DpadPermissionListFragment) injectedInstance;
        throw null;
    }

}
