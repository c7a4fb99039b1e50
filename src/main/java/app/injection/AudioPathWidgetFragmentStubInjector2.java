/*
 * Member injector for AudioPathWidgetFragment that stores nothing from the app component; a casts
 * its argument, then throws a NullPointerException.
 */
package app.injection;

import com.milalia.eptt.android.eschatwidget.AudioPathWidgetFragment;

public final class AudioPathWidgetFragmentStubInjector2 implements app.di.factory.ContextualBinding16 {

    public AudioPathWidgetFragmentStubInjector2(
            AppComponent2 appComponent) {
    }

    @Override
    public final void a(Object arg) {
        AudioPathWidgetFragment fragment = (AudioPathWidgetFragment) arg;
        throw null;
    }
}
