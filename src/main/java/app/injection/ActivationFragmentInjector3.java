package app.injection;

import com.milalia.eptt.android.fragment.ActivationFragment;

import fragmentinjectors.ActivationFragmentMembersInjector;

public final class ActivationFragmentInjector3 implements ActivationFragmentMembersInjector {
    public ActivationFragmentInjector3(AppComponent appComponent) {}

    @Override
    public final void inject(Object instance) {
        // A null instance passes this cast, and any non-ActivationFragment throws
        // ClassCastException.
        ActivationFragment fragment = (ActivationFragment) instance;
        throw null;
    }
}
