/*
 * Implements FeatureComponentOne for DpadAboutFragment and ignores its constructor argument. a
 * casts the bean and then throws, so a bean of another type fails with ClassCastException first.
 */
package app.injection;

import app.component.FeatureComponentOne;
import com.milalia.eptt.android.dpad.about.DpadAboutFragment;

public final class DpadAboutFragmentMembersInjector implements FeatureComponentOne {
    public DpadAboutFragmentMembersInjector(final AppComponent2 appComponent2) {
    }

    @Override
    public final void a(final Object bean) {
        final DpadAboutFragment target = (DpadAboutFragment) bean;
        // Injection through this binding always fails.
        throw null;
    }
}
