package app.injection;

import com.milalia.eptt.android.fragment.LegalNoticesFragment;

import subcomponents.LegalNoticesFragmentSubcomponent;

public final class LegalNoticesFragmentInjector2 implements LegalNoticesFragmentSubcomponent {

    public LegalNoticesFragmentInjector2(AppComponent component) {
    }

    @Override
    public final void inject(Object o) {
        // A non-LegalNoticesFragment argument fails with ClassCastException here; a null argument
        // passes the cast.
        LegalNoticesFragment fragment = (LegalNoticesFragment) o;
        // Always throws a NullPointerException.
        throw null;
    }
}
