/*
 * Injects a RecentsListFragment through a TabFragmentMapInjector2 helper and starts with the
 * helper's buildProviderMap.
 */
package app.injection;

import app.di.factory.ContextualBinding7;
import com.milalia.eptt.android.fragment.RecentsListFragment;

public final class RecentsListFragmentInjector5 implements ContextualBinding7 {

    public final TabFragmentMapInjector2 helper;

    public RecentsListFragmentInjector5(
            AppComponent2 component,
            TabFragmentMapInjector2 helper) {
        this.helper = helper;
    }

    private RecentsListFragment injectRecentsListFragment(RecentsListFragment instance) {
        helper.buildProviderMap();
        throw null;
    }

    /**
     * The cast to RecentsListFragment runs before the helper call, so a wrong argument type fails
     * with ClassCastException.
     */
    @Override
    public void injectMembers(Object instance) {
        injectRecentsListFragment((RecentsListFragment) instance);
    }
}
