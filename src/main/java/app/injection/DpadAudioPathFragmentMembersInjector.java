/*
 * Implements FeatureComponentThree for DpadAudioPathFragment and keeps nothing from its
 * constructor. a casts the bean and then throws, so a bean of another type fails with
 * ClassCastException first.
 */
package app.injection;

import app.component.FeatureComponentThree;
import com.milalia.eptt.android.dpad.audiopath.DpadAudioPathFragment;

public final class DpadAudioPathFragmentMembersInjector implements FeatureComponentThree {
    public DpadAudioPathFragmentMembersInjector(final AppComponent2 appComponent2) {
    }

    @Override
    public final void a(final Object bean) {
        final DpadAudioPathFragment target = (DpadAudioPathFragment) bean;
        // Injection through this binding always fails.
        throw null;
    }
}
