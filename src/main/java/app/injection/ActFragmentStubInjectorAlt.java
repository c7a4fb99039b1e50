package app.injection;

import app.di.factory.ContextualBinding17;
import com.milalia.eptt.android.fragment.ActFragment;

/**
 * Second members injector for ActFragment that only checks the
 * target type and then throws.
 */
public final class ActFragmentStubInjectorAlt
        implements ContextualBinding17 {

    @Override
    public final void injectMembers(Object instance) {
        // Every call ends in an exception: ClassCastException for a wrong type, otherwise
        // NullPointerException from throw null.
        ActFragment somasimSvgPathRef = (ActFragment) instance;
        throw null;
    }

    public ActFragmentStubInjectorAlt(AppComponent2 journalDataCredential) {
    }
}
