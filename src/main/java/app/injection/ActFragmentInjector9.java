/*
 * Implements ContextualBinding17 for ActFragment: a() casts its argument to ActFragment, so an
 * object of any other type fails with ClassCastException.
 */
package app.injection;

import app.di.factory.ContextualBinding17;
import com.milalia.eptt.android.fragment.ActFragment;

public final class ActFragmentInjector9 implements ContextualBinding17 {
    public ActFragmentInjector9(AppComponent2 appComponent2) {
    }

    @Override // app.di.factory.ContextualBinding17
    public final void a(Object obj) {
        ActFragment actFragment = (ActFragment) obj;
        throw null;
    }
}
