/*
 * Injector for PlayBackFragment under ContextualBinding0; the constructor keeps no state, and a
 * casts its argument to PlayBackFragment.
 */
package app.injection;

import app.di.factory.ContextualBinding0;
import com.milalia.eptt.android.fragment.PlayBackFragment;

public final class PlayBackFragmentBinder implements ContextualBinding0 {

    public PlayBackFragmentBinder(AppComponent2 appComponent) {
    }

    @Override
    public final void a(Object instance) {
        PlayBackFragment f = (PlayBackFragment) instance;
        throw null;
    }
}
