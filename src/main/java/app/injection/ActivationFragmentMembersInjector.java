/*
 * Implements ContextualBinding14 for ActivationFragment and ignores the component it is given.
 * SwitchingActivationProvider builds it for switch id 24, and its a casts the bean, then throws.
 */
package app.injection;

import app.di.factory.ContextualBinding14;
import com.milalia.eptt.android.fragment.ActivationFragment;

public final class ActivationFragmentMembersInjector implements ContextualBinding14 {
    public ActivationFragmentMembersInjector(AppComponent2 appComponent2) {
    }

    @Override
    public final void a(final Object bean) {
        final ActivationFragment target = (ActivationFragment) bean;
        // Injection through this binding always fails.
        throw null;
    }
}
