/*
 * Implements ContextualBinding0 for PlayBackFragment. inject casts its argument to
 * PlayBackFragment and raises ClassCastException for other types.
 */
package app.injection;

import com.milalia.eptt.android.fragment.PlayBackFragment;

import app.di.factory.ContextualBinding0;

public final class PlayBackBinder implements ContextualBinding0 {

    public PlayBackBinder(AppComponent2 appComponent) {
    }

    @Override
    public final void inject(Object w) {
        PlayBackFragment f = (PlayBackFragment) w;
        throw null;
    }
}
