package app.injection;

import com.milalia.eptt.android.dpad.playback.DpadPlayBackFragment;

import dpadsubcomponents.DpadPlayBackFragmentSubcomponent;

public final class DpadPlayBackFragmentInjectorAlt implements DpadPlayBackFragmentSubcomponent {

    public DpadPlayBackFragmentInjectorAlt(AppComponent component) {
    }

    @Override
    public final void inject(Object o) {
        // A non-DpadPlayBackFragment argument fails with ClassCastException here, while a null
        // argument passes the cast.
        DpadPlayBackFragment dpadPlayBackFragment = (DpadPlayBackFragment) o;
        // Always throws a NullPointerException.
        throw null;
    }
}
