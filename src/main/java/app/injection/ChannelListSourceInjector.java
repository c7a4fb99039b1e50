/*
 * Injector for ChannelListFragment holding a TabFragmentInjector2: inject casts the instance and
 * calls that object's buildInjectorMap, which rebuilds the whole class-to-injector map on every
 * call.
 */
package app.injection;

import app.di.factory.ContextualBinding3;
import com.milalia.eptt.android.fragment.ChannelListFragment;

public final class ChannelListSourceInjector implements ContextualBinding3 {
    public final TabFragmentInjector2 dependency;

    public ChannelListSourceInjector(AppComponent2 component, TabFragmentInjector2 dependency) {
        this.dependency = dependency;
    }

    @Override
    public final void inject(Object instance) {
        ChannelListFragment fragment = (ChannelListFragment) instance;
        dependency.buildInjectorMap();
        throw null;
    }
}
