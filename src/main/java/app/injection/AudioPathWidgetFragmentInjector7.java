/*
 * AudioPathWidgetFragment binding of the same shape as the other one: no stored component, and a
 * casts its target, so a wrong type raises ClassCastException.
 */
package app.injection;

import app.di.factory.ContextualBinding16;
import com.milalia.eptt.android.eschatwidget.AudioPathWidgetFragment;

public final class AudioPathWidgetFragmentInjector7 implements ContextualBinding16 {

    public AudioPathWidgetFragmentInjector7(AppComponent2 component) {}

    @Override
    public final void a(Object target) {
        AudioPathWidgetFragment instance = (AudioPathWidgetFragment) target;
        throw null;
    }
}
