package app.injection;

import app.injection.di.AudioPathWidgetMembersInjector;
import com.milalia.eptt.android.eschatwidget.AudioPathWidgetFragment;

public final class AudioPathWidgetInjector5 implements AudioPathWidgetMembersInjector {

    public AudioPathWidgetInjector5(AppComponent2 appComponent) {
    }

    @Override
    public final void a(Object instance) {
        // The cast throws ClassCastException for any instance that is not an
        // AudioPathWidgetFragment.
        AudioPathWidgetFragment f = (AudioPathWidgetFragment) instance;
        throw null;
    }
}
