/*
 * Keeps only the TabFragmentAltInjector module, not the component; injectMembers casts to
 * ChannelListFragment, calls module.buildProviderMap(), and then throws NullPointerException
 * without setting any field of the receiver.
 */
package app.injection;

import app.di.factory.ContextualBinding3;

import com.milalia.eptt.android.fragment.ChannelListFragment;

public final class ChannelListFragmentInjector8 implements ContextualBinding3 {
	public final TabFragmentAltInjector module;
	public ChannelListFragmentInjector8(AppComponent2 component, TabFragmentAltInjector module) {
		this.module = module;
	}

	@Override
	public void injectMembers(Object instance) {
		ChannelListFragment receiver = (ChannelListFragment) instance;
		module.buildProviderMap();
		throw null;
	}
}
