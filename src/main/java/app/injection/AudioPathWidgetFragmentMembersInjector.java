/*
 * Subcomponent-built counterpart for AudioPathWidgetFragment with the same outcome: the
 * constructor stores nothing, and injectMembers ends in ClassCastException on a wrong type or
 * NullPointerException otherwise.
 */
package app.injection;

import app.di.factory.ContextualBinding16;

import com.milalia.eptt.android.eschatwidget.AudioPathWidgetFragment;

public final class AudioPathWidgetFragmentMembersInjector implements ContextualBinding16 {
	public AudioPathWidgetFragmentMembersInjector(AppComponent2 subcomponent) {}

	@Override
	public void injectMembers(Object receiver) {
		AudioPathWidgetFragment instance = (AudioPathWidgetFragment) receiver;
		throw null;
	}
}
