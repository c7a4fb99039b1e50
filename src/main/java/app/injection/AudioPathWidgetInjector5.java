/*
 * Injector for AudioPathWidgetFragment under ContextualBinding16; nothing is stored at
 * construction, and a casts its argument to that fragment type.
 */
package app.injection;

import app.di.factory.ContextualBinding16;
import com.milalia.eptt.android.eschatwidget.AudioPathWidgetFragment;

public final class AudioPathWidgetInjector5 implements ContextualBinding16 {

    public AudioPathWidgetInjector5(AppComponent2 appComponent) {
    }

    @Override
    public final void a(Object instance) {
        AudioPathWidgetFragment f = (AudioPathWidgetFragment) instance;
        throw null;
    }
}
