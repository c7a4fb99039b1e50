/*
 * Holds no state and injects nothing into AudioPathWidgetFragment: injectMembers first casts the
 * receiver, so a wrong type throws ClassCastException, and then throws NullPointerException.
 */
package app.injection;

import app.di.factory.ContextualBinding16;

import com.milalia.eptt.android.eschatwidget.AudioPathWidgetFragment;

public final class AudioPathWidgetFragmentInjector6 implements ContextualBinding16 {
	public AudioPathWidgetFragmentInjector6(AppComponent2 activityComponent) {}

	@Override
	public void injectMembers(Object receiver) {
		AudioPathWidgetFragment instance = (AudioPathWidgetFragment) receiver;
		throw null;
	}
}
