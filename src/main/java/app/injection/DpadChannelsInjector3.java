/*
 * Binds DpadChannelsFragment under FeatureComponentFour; inject casts its Object argument to that
 * fragment type, so another type fails with ClassCastException.
 */
package app.injection;

import app.component.FeatureComponentFour;
import com.milalia.eptt.android.dpad.channels.DpadChannelsFragment;

public final class DpadChannelsInjector3 implements FeatureComponentFour {
    public DpadChannelsInjector3(AppComponent2 component) {
    }

    @Override
    public void inject(Object target) {
        DpadChannelsFragment fragment = (DpadChannelsFragment) target;
        throw null;
    }
}
