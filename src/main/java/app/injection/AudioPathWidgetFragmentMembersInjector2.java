/*
 * Implements ContextualBinding16 for AudioPathWidgetFragment and keeps nothing from its
 * constructor argument. a casts the bean and then throws, so a bean of another type fails with
 * ClassCastException first.
 */
package app.injection;

import app.di.factory.ContextualBinding16;
import com.milalia.eptt.android.eschatwidget.AudioPathWidgetFragment;

public final class AudioPathWidgetFragmentMembersInjector2 implements ContextualBinding16 {
    public AudioPathWidgetFragmentMembersInjector2(final AppComponent2 appComponent2) {
    }

    @Override
    public final void a(final Object bean) {
        final AudioPathWidgetFragment target = (AudioPathWidgetFragment) bean;
        // Injection through this binding always fails.
        throw null;
    }
}
