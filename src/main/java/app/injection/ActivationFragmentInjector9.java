package app.injection;

import app.injection.di.ActivationMembersInjector;
import com.milalia.eptt.android.fragment.ActivationFragment;

public final class ActivationFragmentInjector9 implements ActivationMembersInjector {

    public ActivationFragmentInjector9(AppComponent2 appComponent) {
    }

    @Override
    public final void a(Object instance) {
        // The cast throws ClassCastException when the instance is not an ActivationFragment.
        ActivationFragment f = (ActivationFragment) instance;
        throw null;
    }
}
