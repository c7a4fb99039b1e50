/*
 * Implements ContextualBinding7's injectMembers for RecentsListFragment using a
 * TabFragmentInjector11, the holder type that CoreObjectFactoryB also reads.
 */
package app.injection;

import app.di.factory.ContextualBinding7;
import com.milalia.eptt.android.fragment.RecentsListFragment;

public final class RecentsListFragmentInjector8 implements ContextualBinding7 {
    public final TabFragmentInjector11 holder;

    public RecentsListFragmentInjector8(AppComponent2 appComponent, TabFragmentInjector11 holder2) {
        this.holder = holder2;
    }

    @Override
    public final void injectMembers(Object instance) {
        RecentsListFragment target = (RecentsListFragment) instance;
        // providerMap is called only after the RecentsListFragment cast succeeds.
        this.holder.providerMap();
        throw null;
    }
}
