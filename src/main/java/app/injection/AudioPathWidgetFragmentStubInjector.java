/*
 * AudioPathWidgetFragment member injector that keeps no reference to component and fills in none
 * of the fragment's fields.
 */
package app.injection;

import app.di.factory.ContextualBinding16;
import com.milalia.eptt.android.eschatwidget.AudioPathWidgetFragment;

public final class AudioPathWidgetFragmentStubInjector implements ContextualBinding16 {
	public AudioPathWidgetFragmentStubInjector(
		AppComponent2 component) {
		
	}
    
	@Override
	public final void injectMembers(Object instance) {
		// A wrong type fails this cast with ClassCastException, and a null instance passes it.
		AudioPathWidgetFragment fragmentInfo = (AudioPathWidgetFragment) instance;
		// Always throws a NullPointerException.
		throw null;
	}
}
