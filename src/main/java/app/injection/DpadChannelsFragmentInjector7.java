/*
 * DpadChannelsFragment binding that keeps no reference to its AppComponent2. Its a method casts
 * the target to DpadChannelsFragment, so a wrong type raises ClassCastException.
 */
package app.injection;

import app.component.FeatureComponentFour;
import com.milalia.eptt.android.dpad.channels.DpadChannelsFragment;

public final class DpadChannelsFragmentInjector7 implements FeatureComponentFour {

    public DpadChannelsFragmentInjector7(AppComponent2 component) {}

    @Override
    public final void a(Object target) {
        DpadChannelsFragment instance = (DpadChannelsFragment) target;
        throw null;
    }
}
