package app.injection;

import app.component.ActivationFragmentInjector;
import com.milalia.eptt.android.fragment.ActivationFragment;

public final class ActivationFragmentHandler implements ActivationFragmentInjector {
    public ActivationFragmentHandler(AppComponent androidInjector) {
    }
    @Override
    public final void handle(Object obj) {
        // The cast throws ClassCastException for any argument that is not an ActivationFragment.
        ActivationFragment activationFragment = (ActivationFragment) obj;
        throw null;
    }
}
