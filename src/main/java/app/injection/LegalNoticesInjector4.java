package app.injection;

import com.milalia.eptt.android.fragment.LegalNoticesFragment;
import fragments.LegalNoticesFragmentSubcomponent;

public final class LegalNoticesInjector4 implements LegalNoticesFragmentSubcomponent {
    @Override
    public final void injectFragment(Object instance) {
        // The cast fails with ClassCastException for anything other than a LegalNoticesFragment.
        LegalNoticesFragment fragment = (LegalNoticesFragment) instance;
        throw null;
    }

    /**
     * The component argument is accepted but not stored.
     */
    public LegalNoticesInjector4(AppComponent component) { }
}
