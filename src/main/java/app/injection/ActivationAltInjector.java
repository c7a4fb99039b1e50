/*
 * Injector for ActivationFragment registered through ContextualBinding14; the AppComponent2 passed
 * to its constructor is not kept, and inject casts its argument first.
 */
package app.injection;

import app.di.factory.ContextualBinding14;
import com.milalia.eptt.android.fragment.ActivationFragment;

public final class ActivationAltInjector implements ContextualBinding14 {
    public ActivationAltInjector(AppComponent2 component) {
    }

    @Override
    public final void inject(Object instance) {
        ActivationFragment fragment = (ActivationFragment) instance;
        throw null;
    }
}
