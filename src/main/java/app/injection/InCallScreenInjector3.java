/*
 * Injects an InCallScreenFragment by asking the TabFragmentComponentLite passed at construction to
 * create its injector map on every inject call.
 */
package app.injection;

import app.di.factory.ContextualBinding11;
import com.milalia.eptt.android.fragment.InCallScreenFragment;

public final class InCallScreenInjector3 implements ContextualBinding11<InCallScreenFragment> {
    public final TabFragmentComponentLite parent;

    public InCallScreenInjector3(AppComponent2 component, TabFragmentComponentLite parent) {
        this.parent = parent;
    }

    @Override
    public final void inject(InCallScreenFragment fragment) {
        parent.createInjectorMap();
        throw null;
    }
}
