/*
 * Member injector for ActFragment: injectMembers first casts the instance, so a non-null object of
 * any other type fails there with ClassCastException.
 */
package app.injection;

import app.di.factory.ContextualBinding17;
import com.milalia.eptt.android.fragment.ActFragment;

public final class ActFragmentInjector10 implements ContextualBinding17 {
    public ActFragmentInjector10(AppComponent2 component) {
    }

    @Override
    public void injectMembers(Object instance) {
        ActFragment fragment = (ActFragment) instance;
        // Injection always ends in a NullPointerException.
        throw null;
    }
}
