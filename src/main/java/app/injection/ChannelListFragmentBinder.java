package app.injection;

import com.milalia.eptt.android.fragment.ChannelListFragment;

import app.di.factory.ContextualBinding3;

/**
 * Members injector for ChannelListFragment that keeps the MapTabBindings given at
 * construction.
 */
public final class ChannelListFragmentBinder implements ContextualBinding3 {
    public final MapTabBindings hostComponent;

    public ChannelListFragmentBinder(AppComponent2 appComponent, MapTabBindings hostComponent) {
        this.hostComponent = hostComponent;
    }

    @Override
    public final void inject(Object instance) {
        ChannelListFragment fragment = (ChannelListFragment) instance;
        // The cast precedes buildProviderMap(), so an instance of the wrong type throws ClassCastException
        // without preparing the host component.
        hostComponent.buildProviderMap();
        throw null;
    }
}
