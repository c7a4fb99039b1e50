package app.injection;

import app.injection.di.PlayBackMembersInjector;
import com.milalia.eptt.android.fragment.PlayBackFragment;

public final class PlayBackFragmentSetter implements PlayBackMembersInjector {

    public PlayBackFragmentSetter(AppComponent2 appComponent) {
    }

    @Override
    public final void a(Object instance) {
        // The cast throws ClassCastException when the instance is not a PlayBackFragment.
        PlayBackFragment f = (PlayBackFragment) instance;
        throw null;
    }
}
