/*
 * ContextualBinding16 binding for AudioPathWidgetFragment, built from an AppComponent. handle's
 * cast rejects other types with ClassCastException, and the method then throws
 * NullPointerException instead of returning normally.
 */
package app.injection;

import app.di.factory.ContextualBinding16;
import com.milalia.eptt.android.eschatwidget.AudioPathWidgetFragment;

public final class AudioPathWidgetHandler implements ContextualBinding16 {
    public AudioPathWidgetHandler(AppComponent androidInjector) {
    }
    @Override
    public final void handle(Object obj) {
        AudioPathWidgetFragment audioPathWidgetFragment = (AudioPathWidgetFragment) obj;
        throw null;
    }
}
