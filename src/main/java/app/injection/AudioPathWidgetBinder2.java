/*
 * ContextualBinding16 for AudioPathWidgetFragment, built from an AppComponent2. inject casts its
 * argument to AudioPathWidgetFragment and raises ClassCastException for any other type.
 */
package app.injection;

import com.milalia.eptt.android.eschatwidget.AudioPathWidgetFragment;

import app.di.factory.ContextualBinding16;

public final class AudioPathWidgetBinder2 implements ContextualBinding16 {

    public AudioPathWidgetBinder2(AppComponent2 appComponent) {
    }

    @Override
    public final void inject(Object w) {
        AudioPathWidgetFragment f = (AudioPathWidgetFragment) w;
        throw null;
    }
}
