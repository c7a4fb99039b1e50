/*
 * Injector for AudioPathWidgetFragment under ContextualBinding16; the constructor keeps no state,
 * and a casts its argument to that fragment type.
 */
package app.injection;

import app.di.factory.ContextualBinding16;
import com.milalia.eptt.android.eschatwidget.AudioPathWidgetFragment;

public final class AudioPathWidgetBinder implements ContextualBinding16 {

    public AudioPathWidgetBinder(AppComponent2 appComponent) {
    }

    @Override
    public final void a(Object instance) {
        AudioPathWidgetFragment f = (AudioPathWidgetFragment) instance;
        throw null;
    }
}
