/*
 * Holds nothing from AppComponent2; inject's cast to PlayBackFragment throws ClassCastException
 * for other types, and no field assignment follows.
 */
package app.injection;

import app.di.factory.ContextualBinding0;
import com.milalia.eptt.android.fragment.PlayBackFragment;

public final class PlayBackFragmentInjectorTwo2 implements ContextualBinding0 {
    public PlayBackFragmentInjectorTwo2(AppComponent2 component) {
    }

    @Override
    public final void inject(Object o) {
        PlayBackFragment instance = (PlayBackFragment) o;
        // Always throws NullPointerException.
        throw null;
    }
}
