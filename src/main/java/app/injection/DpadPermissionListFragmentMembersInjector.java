/*
 * Implements FeatureComponentTwelve for DpadPermissionListFragment. The constructor keeps nothing,
 * and inject casts the target, so another type fails with ClassCastException before the throw.
 */
package app.injection;

import app.component.FeatureComponentTwelve;
import com.milalia.eptt.android.dpad.settings.DpadPermissionListFragment;

public final class DpadPermissionListFragmentMembersInjector implements FeatureComponentTwelve {
    public DpadPermissionListFragmentMembersInjector(AppComponent2 appComponent) {
    }

    @Override
    public final void inject(final Object obj) {
        final DpadPermissionListFragment fragment = (DpadPermissionListFragment) obj;
        // Always throws a NullPointerException.
        throw null;
    }
}
