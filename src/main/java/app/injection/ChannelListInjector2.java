/*
 * Injector for ChannelListFragment that keeps the TabFragmentInjector4 it is given and ignores the
 * AppComponent2; inject casts the instance, then asks that dependency to build its injector map.
 */
package app.injection;

import app.di.factory.ContextualBinding3;
import com.milalia.eptt.android.fragment.ChannelListFragment;

public final class ChannelListInjector2 implements ContextualBinding3 {
    public final TabFragmentInjector4 dependency;

    public ChannelListInjector2(AppComponent2 component, TabFragmentInjector4 dependency) {
        this.dependency = dependency;
    }

    @Override
    public final void inject(Object instance) {
        ChannelListFragment fragment = (ChannelListFragment) instance;
        dependency.buildInjectorMap();
        throw null;
    }
}
