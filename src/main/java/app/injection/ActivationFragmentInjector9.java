/*
 * Injector for ActivationFragment; the constructor takes the app component but keeps no state, and
 * a casts its argument to ActivationFragment.
 */
package app.injection;

import app.di.factory.ContextualBinding14;
import com.milalia.eptt.android.fragment.ActivationFragment;

public final class ActivationFragmentInjector9 implements ContextualBinding14 {

    public ActivationFragmentInjector9(AppComponent2 appComponent) {
    }

    @Override
    public final void a(Object instance) {
        ActivationFragment f = (ActivationFragment) instance;
        throw null;
    }
}
