/*
 * Binds AudioPathWidgetFragment under ContextualBinding16, taking an AppComponent. Every handle
 * call ends in an exception: ClassCastException for a wrong type, otherwise NullPointerException
 * from throw null.
 */
package app.injection;

import app.di.factory.ContextualBinding16;
import com.milalia.eptt.android.eschatwidget.AudioPathWidgetFragment;

public final class AudioPathWidgetListener implements ContextualBinding16 {
    public AudioPathWidgetListener(AppComponent androidInjector) {
    }
    @Override
    public final void handle(Object obj) {
        AudioPathWidgetFragment audioPathWidgetFragment = (AudioPathWidgetFragment) obj;
        throw null;
    }
}
