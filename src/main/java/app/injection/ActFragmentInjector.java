/*
 * Fulfils ContextualBinding17 for ActFragment; because injectFragment casts first, an argument of
 * any other type raises ClassCastException and never reaches the throw.
 */
package app.injection;

import app.di.factory.ContextualBinding17;
import com.milalia.eptt.android.fragment.ActFragment;

public final class ActFragmentInjector implements ContextualBinding17 {

    public ActFragmentInjector(AppComponent2 appComponent) {
    }

    @Override
    public final void injectFragment(Object arg) {
        ActFragment injectInstance = (ActFragment) arg;
        // Always throws NullPointerException.
        throw null;
    }
}
