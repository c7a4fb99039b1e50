package app.injection;

import app.component.ActivationFragmentInjector;
import com.milalia.eptt.android.fragment.ActivationFragment;

public final class ActivationFragmentListener implements ActivationFragmentInjector {
    /**
     * The app component argument is not stored, so instances carry no state.
     */
    public ActivationFragmentListener(AppComponent androidInjector) {
    }
    @Override
    public final void handle(Object obj) {
        ActivationFragment activationFragment = (ActivationFragment) obj;
        throw null;
    }
}
