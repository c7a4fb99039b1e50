/*
 * a() casts its argument to AudioPathWidgetFragment, so other types throw ClassCastException, and
 * then throws NullPointerException; the constructor accepts an AppComponent.
 */
package app.injection;

import app.di.factory.ContextualBinding16;
import com.milalia.eptt.android.eschatwidget.AudioPathWidgetFragment;

public final class AudioPathBinder implements ContextualBinding16 {
                public AudioPathBinder(final AppComponent appComponent) {
        }
            @Override
            public final void a(final Object instance) {
            AudioPathWidgetFragment fragment = (AudioPathWidgetFragment) instance;
            throw null;
            }


  }
