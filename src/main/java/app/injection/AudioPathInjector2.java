/*
 * Implements ContextualBinding16 for AudioPathWidgetFragment: a() casts its argument to that
 * fragment type, so an object of any other type fails with ClassCastException.
 */
package app.injection;

import app.di.factory.ContextualBinding16;
import com.milalia.eptt.android.eschatwidget.AudioPathWidgetFragment;

public final class AudioPathInjector2 implements ContextualBinding16 {
    public AudioPathInjector2(AppComponent2 appComponent2) {
    }

    @Override // app.di.factory.ContextualBinding16
    public final void a(Object obj) {
        AudioPathWidgetFragment audioPathWidgetFragment = (AudioPathWidgetFragment) obj;
        throw null;
    }
}
