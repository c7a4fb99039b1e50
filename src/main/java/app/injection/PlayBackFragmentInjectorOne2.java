/*
 * Ignores its AppComponent2; inject casts to PlayBackFragment, so an object of another type throws
 * ClassCastException, and sets no field.
 */
package app.injection;

import app.di.factory.ContextualBinding0;
import com.milalia.eptt.android.fragment.PlayBackFragment;

public final class PlayBackFragmentInjectorOne2 implements ContextualBinding0 {
    public PlayBackFragmentInjectorOne2(AppComponent2 component) {
    }

    @Override
    public final void inject(Object o) {
        PlayBackFragment instance = (PlayBackFragment) o;
        // Always throws NullPointerException.
        throw null;
    }
}
