/*
 * Implements ContextualBinding17 for ActFragment: inject casts whatever object it receives to
 * ActFragment, so passing any other type fails with ClassCastException.
 */
package app.injection;

import com.milalia.eptt.android.fragment.ActFragment;
import app.di.factory.ContextualBinding17;

public final class ActFragmentInjector20 implements ContextualBinding17 {

    public ActFragmentInjector20(final AppComponent2 initializer2) {
    }

    @Override public final void inject(final Object instance) {
        final ActFragment presenter = (ActFragment) instance;
        throw null;
    }
}
