package app.injection;

import com.milalia.eptt.android.fragment.ActFragment;

import fragmentinjectors.ActFragmentMembersInjector;

public final class ActFragmentBinder implements ActFragmentMembersInjector {
    public ActFragmentBinder(AppComponent appComponent) {}

    @Override
    public final void inject(Object instance) {
        // A null instance passes this cast, and any non-ActFragment throws ClassCastException.
        ActFragment fragment = (ActFragment) instance;
        throw null;
    }
}
