/*
 * Keeps no state, like AudioPathWidgetInjector22; a accepts only an AudioPathWidgetFragment and
 * casts the object it receives to that type.
 */
package app.injection;

import app.di.factory.ContextualBinding16;
import com.milalia.eptt.android.eschatwidget.AudioPathWidgetFragment;

public final class AudioPathWidgetInjector4 implements ContextualBinding16 {
    public AudioPathWidgetInjector4(AppComponent appComponent) {
    }

    @Override
    public final void a(Object obj) {
        AudioPathWidgetFragment audioPathWidgetFragment = (AudioPathWidgetFragment) obj;
        throw null;
    }
}
