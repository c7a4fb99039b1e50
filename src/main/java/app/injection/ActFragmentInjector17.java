/*
 * Injects an ActFragment. inject first casts its Object target to ActFragment, so passing any
 * other type fails at once with ClassCastException.
 */
package app.injection;

import com.milalia.eptt.android.fragment.ActFragment;
import app.di.factory.ContextualBinding17;

public final class ActFragmentInjector17 implements ContextualBinding17 {

    public ActFragmentInjector17(AppComponent2 appComponent) {
    }

    @Override
    public final void inject(Object target) {
        ActFragment actFragment = (ActFragment) target;

        throw null;
    }
}
