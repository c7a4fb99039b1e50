/*
 * Implements ContextualBinding0's injectMembers for PlayBackFragment, casting the Object argument
 * to PlayBackFragment on entry.
 */
package app.injection;

import app.di.factory.ContextualBinding0;
import com.milalia.eptt.android.fragment.PlayBackFragment;

public final class PlayBackFragmentInjectorA implements ContextualBinding0 {
    public PlayBackFragmentInjectorA(AppComponent2 appComponent) {
    }

    @Override
    public final void injectMembers(Object instance) {
        // Mismatched argument types fail here with ClassCastException.
        PlayBackFragment target = (PlayBackFragment) instance;
        throw null;
    }
}
