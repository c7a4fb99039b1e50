package app.injection;

import com.milalia.eptt.android.dpad.contacts.DpadContactFragment;
import dpad.DpadContactFragmentSubcomponent;

public final class DpadContactInjector4 implements DpadContactFragmentSubcomponent {
    @Override
    public final void injectFragment(Object instance) {
        // The cast fails with ClassCastException for anything other than a DpadContactFragment.
        DpadContactFragment fragment = (DpadContactFragment) instance;
        throw null;
    }

    public DpadContactInjector4(AppComponent component) { }
}
