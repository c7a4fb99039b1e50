/*
 * Casts the injectMembers target to AudioPathWidgetFragment, so another type raises
 * ClassCastException; the constructor accepts a component but keeps no reference to it.
 */
package app.injection;

import app.di.factory.ContextualBinding16;
import com.milalia.eptt.android.eschatwidget.AudioPathWidgetFragment;

public final class AudioPathWidgetFragmentInjector9 implements ContextualBinding16
{
    public AudioPathWidgetFragmentInjector9(final AppComponent2 component)
    {
    }

    @Override
    public void injectMembers(Object target)
    {
        AudioPathWidgetFragment fragment = (AudioPathWidgetFragment)target;
        throw null;
    }
}
