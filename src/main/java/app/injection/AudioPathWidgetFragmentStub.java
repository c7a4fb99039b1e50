/*
 * Implements ContextualBinding16 for AudioPathWidgetFragment; dependencyRoot is ignored, and a()
 * casts the argument and then throws NullPointerException via throw null.
 */
package app.injection;

import app.di.factory.ContextualBinding16;
import com.milalia.eptt.android.eschatwidget.AudioPathWidgetFragment;

public final class AudioPathWidgetFragmentStub implements ContextualBinding16 {
    public AudioPathWidgetFragmentStub(AppComponent2 dependencyRoot) {}
    @Override public void a(Object obj) { AudioPathWidgetFragment target = (AudioPathWidgetFragment) obj; throw null; }
}
