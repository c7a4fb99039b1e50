/*
 * Keeps only the FragmentFactoryMap module; injectMembers casts to ContactListFragment, runs
 * module.buildInjector(), and then throws NullPointerException if that call returns.
 */
package app.injection;

import app.di.factory.ContextualBinding5;

import com.milalia.eptt.android.fragment.ContactListFragment;

public final class ContactListFragmentInjector9 implements ContextualBinding5 {
	public final FragmentFactoryMap module;
	public ContactListFragmentInjector9(AppComponent2 component, FragmentFactoryMap module) {
		this.module = module;
	}

	@Override
	public void injectMembers(Object instance) {
		ContactListFragment receiver = (ContactListFragment) instance;
		module.buildInjector();
		throw null;
	}
}
