/*
 * Implements FeatureComponentFour for DpadChannelsFragment and keeps nothing from its constructor.
 * a casts the bean and then throws, so a bean of another type fails with ClassCastException first.
 */
package app.injection;

import app.component.FeatureComponentFour;
import com.milalia.eptt.android.dpad.channels.DpadChannelsFragment;

public final class DpadChannelsFragmentMembersInjector implements FeatureComponentFour {
    public DpadChannelsFragmentMembersInjector(final AppComponent2 appComponent2) {
    }

    @Override
    public final void a(final Object bean) {
        final DpadChannelsFragment target = (DpadChannelsFragment) bean;
        // Injection through this binding always fails.
        throw null;
    }
}
