/*
 * Casts the object given to a into a DpadChannelsFragment, failing with ClassCastException on any
 * other type; the constructor stores nothing from appComponent.
 */
package app.injection;

import app.component.FeatureComponentFour;
import com.milalia.eptt.android.dpad.channels.DpadChannelsFragment;

public final class DpadChannelsFragmentInjector8 implements FeatureComponentFour {

    public DpadChannelsFragmentInjector8(AppComponent2 appComponent) {
    }

    @Override
    public final void a(Object o) {
        DpadChannelsFragment fragment = (DpadChannelsFragment) o;
        throw null;
    }
}
