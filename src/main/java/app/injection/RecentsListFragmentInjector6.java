/*
 * RecentsListFragment injector holding a ViewModelFactoryMapPartial; injectMembers casts the
 * receiver, calls buildViewModelMap on the handler, and, if that returns, throws
 * NullPointerException without setting a field.
 */
package app.injection;

import app.di.factory.ContextualBinding7;

import com.milalia.eptt.android.fragment.RecentsListFragment;

public final class RecentsListFragmentInjector6 implements ContextualBinding7 {
	public final ViewModelFactoryMapPartial handler;
	public RecentsListFragmentInjector6(AppComponent2 component, ViewModelFactoryMapPartial handler) {
		this.handler = handler;
	}

	@Override
	public void injectMembers(Object instance) {
		RecentsListFragment receiver = (RecentsListFragment) instance;
		handler.buildViewModelMap();
		throw null;
	}
}
