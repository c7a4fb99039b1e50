/*
 * ExpandedCallWidgetFragment member injector that accepts a component without storing it and
 * injects none of the fragment's fields.
 */
package app.injection;

import app.di.factory.ContextualBinding18;
import com.milalia.eptt.android.eschatwidget.ExpandedCallWidgetFragment;

public final class ExpandedCallWidgetFragmentInjector3 implements ContextualBinding18 {
	public ExpandedCallWidgetFragmentInjector3(
		AppComponent2 component) {
		
	}
    
	@Override
	public final void injectMembers(Object instance) {
		// A non-ExpandedCallWidgetFragment instance fails this cast with ClassCastException, and
		// null gets through.
		ExpandedCallWidgetFragment fragmentInfo = (ExpandedCallWidgetFragment) instance;
		// Always throws a NullPointerException.
		throw null;
	}
}
