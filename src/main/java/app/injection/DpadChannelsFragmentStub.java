/*
 * Binds DpadChannelsFragment to FeatureComponentFour. The constructor ignores its AppComponent2,
 * and a() casts its argument, so any other type throws ClassCastException; no field is set.
 */
package app.injection;

import app.component.FeatureComponentFour;
import com.milalia.eptt.android.dpad.channels.DpadChannelsFragment;

public final class DpadChannelsFragmentStub implements FeatureComponentFour {
    public DpadChannelsFragmentStub(AppComponent2 appComponent2) {
    }

    @Override
    public void a(Object obj) {
        DpadChannelsFragment dpadChannelsFragment = (DpadChannelsFragment) obj;
        throw new NullPointerException();
    }
}
