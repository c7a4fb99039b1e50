/*
 * A second ContextualBinding0 implementation for PlayBackFragment, constructed from an
 * AppComponent2; its injectMembers begins with a cast.
 */
package app.injection;

import app.di.factory.ContextualBinding0;
import com.milalia.eptt.android.fragment.PlayBackFragment;

public final class PlayBackFragmentInjectorB implements ContextualBinding0 {
    public PlayBackFragmentInjectorB(AppComponent2 appComponent) {
    }

    @Override
    public final void injectMembers(Object instance) {
        // Only PlayBackFragment instances or null pass this cast.
        PlayBackFragment target = (PlayBackFragment) instance;
        throw null;
    }
}
