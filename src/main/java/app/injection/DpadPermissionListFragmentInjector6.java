/*
 * Members injector for DpadPermissionListFragment that keeps nothing from the AppComponent2 passed
 * to its constructor; injectMembers first casts its argument to that fragment type.
 */
package app.injection;

import app.component.FeatureComponentTwelve;
import com.milalia.eptt.android.dpad.settings.DpadPermissionListFragment;

public final class DpadPermissionListFragmentInjector6
        implements FeatureComponentTwelve {

    public DpadPermissionListFragmentInjector6(AppComponent2 builder){}

    @Override
    public final void injectMembers(Object o) {
        DpadPermissionListFragment instance = (DpadPermissionListFragment) o;
        throw null;
    }
}
