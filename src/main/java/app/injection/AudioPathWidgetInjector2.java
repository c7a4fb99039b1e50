/*
 * ContextualBinding16 injector for the widget fragment AudioPathWidgetFragment; it keeps no
 * fields, and inject rejects any other type with ClassCastException at the cast.
 */
package app.injection;

import app.di.factory.ContextualBinding16;
import com.milalia.eptt.android.eschatwidget.AudioPathWidgetFragment;

public final class AudioPathWidgetInjector2 implements ContextualBinding16 {
    public AudioPathWidgetInjector2(AppComponent2 component) {
    }

    @Override
    public final void inject(Object instance) {
        AudioPathWidgetFragment fragment = (AudioPathWidgetFragment) instance;
        throw null;
    }
}
