/*
 * Injection entry for InCallScreenFragment that holds a TabFragmentInjector helper. a() casts its
 * argument, which throws ClassCastException for any other type, and then has the helper build its
 * provider map.
 */
package app.injection;

import app.di.factory.ContextualBinding11;
import com.milalia.eptt.android.fragment.InCallScreenFragment;

public final class InCallScreenFragmentInjector15 implements ContextualBinding11 {
    public final TabFragmentInjector helper;

    public InCallScreenFragmentInjector15(AppComponent2 appComponent2, TabFragmentInjector tabFragmentInjector) {
        this.helper = tabFragmentInjector;
    }

    @Override
    public final void a(Object obj) {
        InCallScreenFragment inCallScreenFragment = (InCallScreenFragment) obj;
        this.helper.buildProviderMap();
        throw null;
    }
}
