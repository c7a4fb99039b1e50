/*
 * An alternative ContextualBinding16 implementation for AudioPathWidgetFragment that takes only an
 * AppComponent2; its injectMembers first casts the argument.
 */
package app.injection;

import app.di.factory.ContextualBinding16;
import com.milalia.eptt.android.eschatwidget.AudioPathWidgetFragment;

public final class AudioPathWidgetFragmentInjectorB implements ContextualBinding16 {
    public AudioPathWidgetFragmentInjectorB(AppComponent2 appComponent) {
    }

    @Override
    public final void injectMembers(Object instance) {
        // Arguments that are not AudioPathWidgetFragment instances fail here with
        // ClassCastException.
        AudioPathWidgetFragment target = (AudioPathWidgetFragment) instance;
        throw null;
    }
}
