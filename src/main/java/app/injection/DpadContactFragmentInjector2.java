package app.injection;

import com.milalia.eptt.android.dpad.contacts.DpadContactFragment;

import dpadsubcomponents.DpadContactFragmentSubcomponent;

public final class DpadContactFragmentInjector2 implements DpadContactFragmentSubcomponent {

    public DpadContactFragmentInjector2(AppComponent component) {
    }

    @Override
    public final void inject(Object o) {
        // A non-DpadContactFragment argument fails with ClassCastException here; a null argument
        // passes the cast.
        DpadContactFragment dpadContactFragment = (DpadContactFragment) o;
        // Always throws a NullPointerException.
        throw null;
    }
}
