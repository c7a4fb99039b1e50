package app.injection;

import com.milalia.eptt.android.fragment.MessageComposeFragment;

import subcomponents.MessageComposeFragmentSubcomponent;

public final class MessageComposeFragmentInjectorAltTwo implements MessageComposeFragmentSubcomponent {

    public MessageComposeFragmentInjectorAltTwo(AppComponent component) {
    }

    @Override
    public final void inject(Object o) {
        // A non-MessageComposeFragment argument fails with ClassCastException here; a null
        // argument passes the cast.
        MessageComposeFragment fragment = (MessageComposeFragment) o;
        // Always throws a NullPointerException.
        throw null;
    }
}
