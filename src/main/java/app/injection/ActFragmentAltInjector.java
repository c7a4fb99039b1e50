/*
 * Injector for ActFragment under ContextualBinding17; inject casts its argument to ActFragment,
 * and the AppComponent2 constructor argument is not stored.
 */
package app.injection;

import app.di.factory.ContextualBinding17;
import com.milalia.eptt.android.fragment.ActFragment;

public final class ActFragmentAltInjector implements ContextualBinding17 {
    public ActFragmentAltInjector(AppComponent2 component) {
    }

    @Override
    public final void inject(Object instance) {
        ActFragment fragment = (ActFragment) instance;
        throw null;
    }
}
