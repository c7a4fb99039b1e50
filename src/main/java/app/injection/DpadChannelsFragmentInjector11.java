/*
 * Implements FeatureComponentFour for DpadChannelsFragment, keeping no state; a casts the instance
 * to DpadChannelsFragment, so any other type raises ClassCastException first.
 */
package app.injection;

import app.component.FeatureComponentFour;

import com.milalia.eptt.android.dpad.channels.DpadChannelsFragment;

public final class DpadChannelsFragmentInjector11 implements FeatureComponentFour {
    public DpadChannelsFragmentInjector11(AppComponent2 appComponent) {
    }

    @Override
    public final void a(Object instance) {
        DpadChannelsFragment dpadChannelsFragment = (DpadChannelsFragment) instance;
        // Always fails with a NullPointerException.
        throw null;
    }
}
