/*
 * Implements ContextualBinding16 for AudioPathWidgetFragment: a() casts its argument to that
 * fragment type, so an object of any other type fails with ClassCastException.
 */
package app.injection;

import app.di.factory.ContextualBinding16;
import com.milalia.eptt.android.eschatwidget.AudioPathWidgetFragment;

public final class AudioPathInjectorB implements ContextualBinding16 {
    public AudioPathInjectorB(AppComponent2 appComponent2) {
    }

    @Override // app.di.factory.ContextualBinding16
    public final void a(Object obj) {
        AudioPathWidgetFragment audioPathWidgetFragment = (AudioPathWidgetFragment) obj;
        throw null;
    }
}
