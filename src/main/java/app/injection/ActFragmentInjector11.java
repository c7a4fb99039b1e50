/*
 * Keeps nothing from its AppComponent2; a casts its argument to ActFragment, raising
 * ClassCastException for any other class.
 */
package app.injection;

import app.di.factory.ContextualBinding17;
import com.milalia.eptt.android.fragment.ActFragment;

public final class ActFragmentInjector11 implements ContextualBinding17 {
    public ActFragmentInjector11(AppComponent2 appComponent) {
    }

    @Override
    public final void a(Object obj) {
        ActFragment actFragment = (ActFragment) obj;
        throw null;
    }
}
