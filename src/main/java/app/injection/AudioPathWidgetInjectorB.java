/*
 * A second ContextualBinding16 for AudioPathWidgetFragment, shaped like AudioPathWidgetInjector6:
 * the component is not stored, and injectMembers begins by casting the instance.
 */
package app.injection;

import app.di.factory.ContextualBinding16;
import com.milalia.eptt.android.eschatwidget.AudioPathWidgetFragment;

public final class AudioPathWidgetInjectorB implements ContextualBinding16 {
    public AudioPathWidgetInjectorB(AppComponent2 component) {}

    @Override
    public void injectMembers(Object instance) {
        AudioPathWidgetFragment audioPathWidget = (AudioPathWidgetFragment) instance;
        throw null;
    }
}
