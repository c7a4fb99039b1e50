/*
 * Third ContextualBinding0 injector for PlayBackFragment: a() casts its argument to that type and
 * assigns nothing, and other types throw ClassCastException.
 */
package app.injection;

import app.di.factory.ContextualBinding0;
import com.milalia.eptt.android.fragment.PlayBackFragment;

public final class PlayBackFragmentTertiaryInjector implements ContextualBinding0 {
    public PlayBackFragmentTertiaryInjector(AppComponent2 component) {
    }

    @Override
    public final void a(Object o) {
        final PlayBackFragment instance = (PlayBackFragment) o;
        // Always fails with a NullPointerException.
        throw null;
    }
}
