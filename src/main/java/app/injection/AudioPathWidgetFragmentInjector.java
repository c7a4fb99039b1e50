/*
 * Member injector for AudioPathWidgetFragment, bound as ContextualBinding16; inject casts the
 * given object to that widget fragment, so any other type fails with ClassCastException.
 */
package app.injection;

import app.di.factory.ContextualBinding16;

import com.milalia.eptt.android.eschatwidget.AudioPathWidgetFragment;

public final class AudioPathWidgetFragmentInjector implements ContextualBinding16 {
    public AudioPathWidgetFragmentInjector(AppComponent2 appComponent2) {
    }

    @Override
    public final void inject(Object obj) {
        AudioPathWidgetFragment audioPathWidgetFragment = (AudioPathWidgetFragment) obj;
        throw null;
    }
}
