package app.injection;

import app.component.AudioPathWidgetFragmentInjector;
import com.milalia.eptt.android.eschatwidget.AudioPathWidgetFragment;

public final class AudioPathWidgetListener implements AudioPathWidgetFragmentInjector {
    public AudioPathWidgetListener(AppComponent androidInjector) {
    }
    @Override
    public final void handle(Object obj) {
        // Any argument other than an AudioPathWidgetFragment is rejected here with
        // ClassCastException.
        AudioPathWidgetFragment audioPathWidgetFragment = (AudioPathWidgetFragment) obj;
        throw null;
    }
}
