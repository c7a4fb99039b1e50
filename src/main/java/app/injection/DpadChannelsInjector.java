/*
 * DpadChannelsFragment binding with an empty constructor; a() performs the cast to
 * DpadChannelsFragment, then throws null, so no call ever returns.
 */
package app.injection;

import app.component.FeatureComponentFour;
import com.milalia.eptt.android.dpad.channels.DpadChannelsFragment;

public final class DpadChannelsInjector implements FeatureComponentFour {

    public DpadChannelsInjector(AppComponent2 appComponent) {
    }

    @Override
    public void a(Object instance) {
        DpadChannelsFragment fragment = (DpadChannelsFragment) instance;
        throw null;
    }
}
