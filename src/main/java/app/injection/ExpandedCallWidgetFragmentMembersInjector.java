/*
 * Built from a subcomponent but storing nothing, so injectMembers has no dependencies to set; it
 * casts the receiver to ExpandedCallWidgetFragment and throws NullPointerException after any cast
 * that succeeds.
 */
package app.injection;

import app.di.factory.ContextualBinding18;

import com.milalia.eptt.android.eschatwidget.ExpandedCallWidgetFragment;

public final class ExpandedCallWidgetFragmentMembersInjector implements ContextualBinding18 {
	public ExpandedCallWidgetFragmentMembersInjector(AppComponent2 subcomponent) {}

	@Override
	public void injectMembers(Object receiver) {
		ExpandedCallWidgetFragment instance = (ExpandedCallWidgetFragment) receiver;
		throw null;
	}
}
