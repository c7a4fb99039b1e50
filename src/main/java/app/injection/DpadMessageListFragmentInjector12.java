/*
 * Implements FeatureComponentTen's injectMembers for DpadMessageListFragment by casting its Object
 * argument to DpadMessageListFragment.
 */
package app.injection;

import app.component.FeatureComponentTen;
import com.milalia.eptt.android.dpad.messaging.DpadMessageListFragment;

public final class DpadMessageListFragmentInjector12 implements FeatureComponentTen {
    public DpadMessageListFragmentInjector12(AppComponent2 appComponent) {
    }

    @Override
    public final void injectMembers(Object instance) {
        // Mismatched arguments fail at this cast with ClassCastException, but null does not.
        DpadMessageListFragment target = (DpadMessageListFragment) instance;
        throw null;
    }
}
