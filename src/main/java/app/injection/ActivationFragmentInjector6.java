/*
 * Member injector for ActivationFragment that ignores the app component passed in; a casts the
 * argument and then throws a NullPointerException.
 */
package app.injection;

import com.milalia.eptt.android.fragment.ActivationFragment;

public final class ActivationFragmentInjector6 implements app.di.factory.ContextualBinding14 {

    public ActivationFragmentInjector6(
            AppComponent2 appComponent) {
    }

    @Override
    public final void a(Object arg) {
        ActivationFragment fragment = (ActivationFragment) arg;
        throw null;
    }
}
