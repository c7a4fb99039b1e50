/*
 * Members injector for AudioPathWidgetFragment, returned by case 25 of
 * AudioPathWidgetBinderFactory; inject casts its argument, so other non-null types throw
 * ClassCastException.
 */
package app.injection;

import com.milalia.eptt.android.eschatwidget.AudioPathWidgetFragment;

import app.di.factory.ContextualBinding16;

public final class AudioPathWidgetFragmentBinder implements ContextualBinding16 {
    public AudioPathWidgetFragmentBinder(AppComponent2 appComponent) {}

    @Override
    public final void inject(Object instance) {
        AudioPathWidgetFragment fragment = (AudioPathWidgetFragment) instance;
        throw null;
    }
}
