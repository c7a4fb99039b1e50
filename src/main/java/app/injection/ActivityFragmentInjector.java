/*
 * Another ContextualBinding17 for ActFragment; the argument must be an ActFragment, or the cast
 * throws ClassCastException before control reaches the throw.
 */
package app.injection;

import app.di.factory.ContextualBinding17;
import com.milalia.eptt.android.fragment.ActFragment;

public final class ActivityFragmentInjector implements ContextualBinding17 {

    public ActivityFragmentInjector(AppComponent2 appComponent) {
    }

    @Override
    public final void injectFragment(Object arg) {
        ActFragment injectInstance = (ActFragment) arg;
        // Always throws NullPointerException.
        throw null;
    }
}
