package app.injection;

import com.milalia.eptt.android.fragment.PlayBackFragment;

import subcomponents.PlayBackFragmentSubcomponent;

public final class PlayBackFragmentInjectorAltTwo implements PlayBackFragmentSubcomponent {

    public PlayBackFragmentInjectorAltTwo(AppComponent component) {
    }

    @Override
    public final void inject(Object o) {
        // A non-PlayBackFragment argument fails with ClassCastException here; a null argument
        // passes the cast.
        PlayBackFragment fragment = (PlayBackFragment) o;
        // Always throws a NullPointerException.
        throw null;
    }
}
