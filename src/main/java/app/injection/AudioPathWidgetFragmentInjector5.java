/*
 * Member injector for AudioPathWidgetFragment that ignores its app component argument; a casts the
 * argument and then throws a NullPointerException.
 */
package app.injection;

import com.milalia.eptt.android.eschatwidget.AudioPathWidgetFragment;

public final class AudioPathWidgetFragmentInjector5 implements app.di.factory.ContextualBinding16 {

    public AudioPathWidgetFragmentInjector5(
            AppComponent2 appComponent) {
    }

    @Override
    public final void a(Object arg) {
        AudioPathWidgetFragment fragment = (AudioPathWidgetFragment) arg;
        throw null;
    }
}
