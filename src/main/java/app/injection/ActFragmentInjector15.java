/*
 * Implements ContextualBinding17's injectMembers for ActFragment by casting the given Object to
 * ActFragment.
 */
package app.injection;

import app.di.factory.ContextualBinding17;
import com.milalia.eptt.android.fragment.ActFragment;

public final class ActFragmentInjector15 implements ContextualBinding17 {
    public ActFragmentInjector15(AppComponent2 appComponent) {
    }

    @Override
    public final void injectMembers(Object instance) {
        // Arguments that are not ActFragment instances raise ClassCastException here, while null
        // gets through the cast.
        ActFragment target = (ActFragment) instance;
        throw null;
    }
}
