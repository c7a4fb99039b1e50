/*
 * Injector bound as FeatureComponentFour for DpadChannelsFragment; it keeps nothing from its
 * AppComponent2 argument, and inject casts its argument to that fragment type.
 */
package app.injection;

import com.milalia.eptt.android.dpad.channels.DpadChannelsFragment;

import app.component.FeatureComponentFour;

public final class DpadChannelsFragmentInjector2 implements FeatureComponentFour {

    public DpadChannelsFragmentInjector2(AppComponent2 component) {
    }

    @Override
    public final void inject(Object o) {
        DpadChannelsFragment dpadChannelsFragment = (DpadChannelsFragment) o;
        // Always throws a NullPointerException.
        throw null;
    }
}
