/*
 * Member injector for ActivationFragment that stores nothing from the app component; a casts the
 * argument, then throws a NullPointerException.
 */
package app.injection;

import com.milalia.eptt.android.fragment.ActivationFragment;

public final class ActivationFragmentStubInjector implements app.di.factory.ContextualBinding14 {

    public ActivationFragmentStubInjector(
            AppComponent2 appComponent) {
    }

    @Override
    public final void a(Object arg) {
        ActivationFragment fragment = (ActivationFragment) arg;
        throw null;
    }
}
