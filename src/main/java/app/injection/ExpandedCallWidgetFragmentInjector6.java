/*
 * ExpandedCallWidgetFragment injector that keeps no reference to its component; injectMembers
 * throws ClassCastException unless the receiver is an ExpandedCallWidgetFragment or null, and
 * NullPointerException in those cases.
 */
package app.injection;

import app.di.factory.ContextualBinding18;

import com.milalia.eptt.android.eschatwidget.ExpandedCallWidgetFragment;

public final class ExpandedCallWidgetFragmentInjector6 implements ContextualBinding18 {
	public ExpandedCallWidgetFragmentInjector6(AppComponent2 activityComponent) {}

	@Override
	public void injectMembers(Object receiver) {
		ExpandedCallWidgetFragment instance = (ExpandedCallWidgetFragment) receiver;
		throw null;
	}
}
