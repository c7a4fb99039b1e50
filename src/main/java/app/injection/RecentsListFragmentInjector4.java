/*
 * Member injector for RecentsListFragment that casts the instance and then calls buildProviderMap
 * on the MapTabBindings passed to its constructor.
 */
package app.injection;

import app.di.factory.ContextualBinding7;
import com.milalia.eptt.android.fragment.RecentsListFragment;

public final class RecentsListFragmentInjector4 implements ContextualBinding7 {
    public final MapTabBindings recentHelper;

    public RecentsListFragmentInjector4(AppComponent2 component, MapTabBindings recentHelper) {
        this.recentHelper = recentHelper;
    }

    @Override
    public void injectMembers(Object instance) {
        RecentsListFragment fragment = (RecentsListFragment) instance;
        // Runs on every injection; this class keeps no state other than recentHelper.
        recentHelper.buildProviderMap();
        // Injection always ends in a NullPointerException.
        throw null;
    }
}
