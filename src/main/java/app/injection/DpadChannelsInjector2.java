/*
 * Injector for DpadChannelsFragment implementing FeatureComponentFour; no state is stored, and
 * inject fails with ClassCastException for any argument of another type.
 */
package app.injection;

import app.component.FeatureComponentFour;
import com.milalia.eptt.android.dpad.channels.DpadChannelsFragment;

public final class DpadChannelsInjector2 implements FeatureComponentFour {
    public DpadChannelsInjector2(AppComponent2 component) {
    }

    @Override
    public final void inject(Object instance) {
        DpadChannelsFragment fragment = (DpadChannelsFragment) instance;
        throw null;
    }
}
