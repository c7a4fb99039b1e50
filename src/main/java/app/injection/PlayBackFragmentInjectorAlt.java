/*
 * Holds no state and implements ContextualBinding0 for PlayBackFragment; the AppComponent argument
 * is discarded, and inject casts the given object to PlayBackFragment.
 */
package app.injection;

import com.milalia.eptt.android.fragment.PlayBackFragment;

import app.di.factory.ContextualBinding0;

public final class PlayBackFragmentInjectorAlt implements ContextualBinding0 {

    public PlayBackFragmentInjectorAlt(AppComponent component) {
    }

    @Override
    public final void inject(Object o) {
        PlayBackFragment fragment = (PlayBackFragment) o;
        // Always throws a NullPointerException.
        throw null;
    }
}
