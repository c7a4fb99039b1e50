/*
 * Discards the AppComponent2 it gets; inject writes no PlayBackFragment member, its cast failing
 * with ClassCastException on anything that is not one.
 */
package app.injection;

import app.di.factory.ContextualBinding0;
import com.milalia.eptt.android.fragment.PlayBackFragment;

public final class PlayBackFragmentInjectorThree2 implements ContextualBinding0 {
    public PlayBackFragmentInjectorThree2(AppComponent2 component) {
    }

    @Override
    public final void inject(Object o) {
        PlayBackFragment instance = (PlayBackFragment) o;
        // Always throws NullPointerException.
        throw null;
    }
}
