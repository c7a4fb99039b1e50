/*
 * Injector bound as ContextualBinding16 for AudioPathWidgetFragment; it ignores the AppComponent
 * given to its constructor, and inject casts its argument to that fragment type.
 */
package app.injection;

import com.milalia.eptt.android.eschatwidget.AudioPathWidgetFragment;

import app.di.factory.ContextualBinding16;

public final class AudioPathWidgetFragmentInjector2 implements ContextualBinding16 {

    public AudioPathWidgetFragmentInjector2(AppComponent component) {
    }

    @Override
    public final void inject(Object o) {
        AudioPathWidgetFragment fragment = (AudioPathWidgetFragment) o;
        // Always throws a NullPointerException.
        throw null;
    }
}
