package app.injection;

import com.milalia.eptt.android.eschatwidget.AudioPathWidgetFragment;

import fragmentinjectors.AudioPathWidgetFragmentMembersInjector;

public final class AudioPathWidgetFragmentBinder implements AudioPathWidgetFragmentMembersInjector {
    public AudioPathWidgetFragmentBinder(AppComponent appComponent) {}

    @Override
    public final void inject(Object instance) {
        // A null instance passes this cast, and any non-AudioPathWidgetFragment throws
        // ClassCastException.
        AudioPathWidgetFragment fragment = (AudioPathWidgetFragment) instance;
        throw null;
    }
}
