package app.injection;

import com.milalia.eptt.android.dpad.channels.DpadChannelsFragment;

import dpadsubcomponents.DpadChannelsFragmentSubcomponent;

public final class DpadChannelsFragmentInjector2 implements DpadChannelsFragmentSubcomponent {

    public DpadChannelsFragmentInjector2(AppComponent component) {
    }

    @Override
    public final void inject(Object o) {
        // A non-DpadChannelsFragment argument fails with ClassCastException here; a null argument
        // passes the cast.
        DpadChannelsFragment dpadChannelsFragment = (DpadChannelsFragment) o;
        // Always throws a NullPointerException.
        throw null;
    }
}
