package app.injection;

import app.injection.di.MessageComposeMembersInjector;
import com.milalia.eptt.android.fragment.MessageComposeFragment;

public final class MessageComposeFragmentSetter implements MessageComposeMembersInjector {

    public MessageComposeFragmentSetter(AppComponent2 appComponent) {
    }

    @Override
    public final void a(Object instance) {
        // The cast throws ClassCastException for any instance that is not a
        // MessageComposeFragment.
        MessageComposeFragment f = (MessageComposeFragment) instance;
        throw null;
    }
}
