package app.injection;

import com.milalia.eptt.android.dpad.channels.DpadChannelsFragment;

import app.component.FeatureComponentFour;

/**
 * Implements FeatureComponentFour for DpadChannelsFragment. inject casts its argument to
 * DpadChannelsFragment and throws ClassCastException when given another type.
 */
public final class DpadChannelsBinder implements FeatureComponentFour {

    public DpadChannelsBinder(AppComponent2 appComponent) {
    }

    @Override
    public final void inject(Object w) {
        DpadChannelsFragment f = (DpadChannelsFragment) w;
        throw null;
    }
}
