package app.injection;

import com.milalia.eptt.android.fragment.LegalNoticesFragment;
import fragments.LegalNoticesFragmentSubcomponent;

public final class LegalNoticesSecondaryInjector implements LegalNoticesFragmentSubcomponent {
    @Override
    public final void injectFragment(Object instance) {
        // The cast fails with ClassCastException for anything other than a LegalNoticesFragment.
        LegalNoticesFragment fragment = (LegalNoticesFragment) instance;
        throw null;
    }

    public LegalNoticesSecondaryInjector(AppComponent component) { }
}
