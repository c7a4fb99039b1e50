package app.injection;

import com.milalia.eptt.android.dpad.about.DpadAboutFragment;
import dpad.DpadAboutFragmentSubcomponent;

public final class DpadAboutInjector2 implements DpadAboutFragmentSubcomponent {
    @Override
    public final void injectFragment(Object instance) {
        // The cast fails with ClassCastException for anything other than a DpadAboutFragment.
        DpadAboutFragment fragment = (DpadAboutFragment) instance;
        throw null;
    }

    public DpadAboutInjector2(AppComponent component) { }
}
