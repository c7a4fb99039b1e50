package app.injection;

import app.di.factory.ContextualBinding17;
import com.milalia.eptt.android.fragment.ActFragment;

/**
 * Members injector for ActFragment that only checks the
 * target type and then throws.
 */
public final class ActFragmentStubInjector2 implements ContextualBinding17 {

    @Override
    public final void injectMembers(Object instance) {
        // Only the cast runs. A wrong type gets ClassCastException; an ActFragment or null gets
        // NullPointerException from throw null.
        ActFragment pttChannelSelectionHandler = (ActFragment) instance;
        throw null;
    }

    public ActFragmentStubInjector2(AppComponent2 appComponent) {
    }
}
