package app.injection;

import app.component.AudioPathWidgetFragmentInjector;
import com.milalia.eptt.android.eschatwidget.AudioPathWidgetFragment;

/**
 * Injector for AudioPathWidgetFragment; the constructor ignores its app component, so instances
 * hold nothing.
 */
public final class AudioPathWidgetHandler implements AudioPathWidgetFragmentInjector {
    public AudioPathWidgetHandler(AppComponent androidInjector) {
    }
    @Override
    public final void handle(Object obj) {
        AudioPathWidgetFragment audioPathWidgetFragment = (AudioPathWidgetFragment) obj;
        throw null;
    }
}
