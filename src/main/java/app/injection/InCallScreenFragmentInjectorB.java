/*
 * Implements ContextualBinding11's injectMembers for InCallScreenFragment, with a
 * TabFragmentInjector9 as the holder.
 */
package app.injection;

import app.di.factory.ContextualBinding11;
import com.milalia.eptt.android.fragment.InCallScreenFragment;

public final class InCallScreenFragmentInjectorB implements ContextualBinding11 {
    public final TabFragmentInjector9 holder;

    public InCallScreenFragmentInjectorB(AppComponent2 appComponent, TabFragmentInjector9 holder2) {
        this.holder = holder2;
    }

    @Override
    public final void injectMembers(Object instance) {
        InCallScreenFragment target = (InCallScreenFragment) instance;
        // TabFragmentInjector9.buildMap fills a builder with 43 class-to-injector entries taken
        // from its AppComponent2, and the cast above runs before it.
        this.holder.buildMap();
        throw null;
    }
}
