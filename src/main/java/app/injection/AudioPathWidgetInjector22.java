/*
 * Discards the AppComponent it is constructed from; a casts its argument to
 * AudioPathWidgetFragment, and an object of any other class fails with ClassCastException.
 */
package app.injection;

import app.di.factory.ContextualBinding16;
import com.milalia.eptt.android.eschatwidget.AudioPathWidgetFragment;

public final class AudioPathWidgetInjector22 implements ContextualBinding16 {
    public AudioPathWidgetInjector22(AppComponent appComponent) {
    }

    @Override
    public final void a(Object obj) {
        AudioPathWidgetFragment audioPathWidgetFragment = (AudioPathWidgetFragment) obj;
        throw null;
    }
}
