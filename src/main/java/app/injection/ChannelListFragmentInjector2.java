/*
 * Member injector for ChannelListFragment that keeps only channelHolder, while component is
 * accepted but not stored.
 */
package app.injection;

import app.di.factory.ContextualBinding3;
import com.milalia.eptt.android.fragment.ChannelListFragment;

public final class ChannelListFragmentInjector2 implements ContextualBinding3 {
    public final TabFragmentMapInjector channelHolder;

	public ChannelListFragmentInjector2(
		AppComponent2 component, TabFragmentMapInjector channelHolder) {
		super();
		this.channelHolder = channelHolder;
	}

	@Override
	public final void injectMembers(Object instance) {
		ChannelListFragment fragmentInfo = (ChannelListFragment) instance;
		// buildProviderMap runs for its effects only, and its result is discarded.
		channelHolder.buildProviderMap();
		// Always throws a NullPointerException.
		throw null;
	}
}
