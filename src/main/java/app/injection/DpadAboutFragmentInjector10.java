/*
 * Implements FeatureComponentOne for DpadAboutFragment: a casts the instance, raising
 * ClassCastException on any other type, and the app component passed in is dropped.
 */
package app.injection;

import app.component.FeatureComponentOne;

import com.milalia.eptt.android.dpad.about.DpadAboutFragment;

public final class DpadAboutFragmentInjector10 implements FeatureComponentOne {
    public DpadAboutFragmentInjector10(AppComponent2 appComponent) {
    }

    @Override
    public final void a(Object instance) {
        DpadAboutFragment dpadAboutFragment = (DpadAboutFragment) instance;
        // Always fails with a NullPointerException.
        throw null;
    }
}
