/*
 * Casts the object handed to injectMembers to ActFragment and assigns no field; the AppComponent2
 * given to the constructor is not kept.
 */
package app.injection;

import com.milalia.eptt.android.fragment.ActFragment;
import app.di.factory.ContextualBinding17;

// ActFragmentStubInjector - Stub injector for ActFragment.
public final class ActFragmentStubInjector implements ContextualBinding17 {

    public ActFragmentStubInjector(AppComponent2 component) {
    }

    @Override
    public void injectMembers(Object instance) {
        ActFragment fragment = (ActFragment) instance;
        throw null;
    }
}
