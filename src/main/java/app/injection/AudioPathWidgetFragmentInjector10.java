/*
 * Binding for AudioPathWidgetFragment under ContextualBinding16: a casts its argument, so a wrong
 * type raises ClassCastException, and no state is kept from the app component.
 */
package app.injection;

import app.di.factory.ContextualBinding16;

import com.milalia.eptt.android.eschatwidget.AudioPathWidgetFragment;

public final class AudioPathWidgetFragmentInjector10 implements ContextualBinding16 {
    public AudioPathWidgetFragmentInjector10(AppComponent2 appComponent) {
    }

    @Override
    public final void a(Object instance) {
        AudioPathWidgetFragment audioPathWidgetFragment = (AudioPathWidgetFragment) instance;
        // Always fails with a NullPointerException.
        throw null;
    }
}
