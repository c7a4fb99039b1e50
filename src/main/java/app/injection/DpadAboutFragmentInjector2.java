/*
 * Injector bound as FeatureComponentOne for DpadAboutFragment; it keeps nothing from its
 * AppComponent2 argument, and inject casts its argument to that type.
 */
package app.injection;

import com.milalia.eptt.android.dpad.about.DpadAboutFragment;

import app.component.FeatureComponentOne;

public final class DpadAboutFragmentInjector2 implements FeatureComponentOne {

    public DpadAboutFragmentInjector2(AppComponent2 component) {
    }

    @Override
    public final void inject(Object o) {
        DpadAboutFragment dpadAboutFragment = (DpadAboutFragment) o;
        // Always throws a NullPointerException.
        throw null;
    }
}
