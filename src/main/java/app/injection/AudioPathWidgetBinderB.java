/*
 * Binds an AudioPathWidgetFragment for ContextualBinding16. As in AudioPathWidgetBinderA, its bind
 * never returns normally.
 */
package app.injection;

import app.di.factory.ContextualBinding16;

import com.milalia.eptt.android.eschatwidget.AudioPathWidgetFragment;

public final class AudioPathWidgetBinderB implements ContextualBinding16 {
  public AudioPathWidgetBinderB(AppComponent2 owner) {

  }

  @Override
  public final void bind(Object instance) {
    // An argument that is not an AudioPathWidgetFragment fails with ClassCastException at this
    // cast.
    AudioPathWidgetFragment barg = (AudioPathWidgetFragment) instance;
    // Always fails with a NullPointerException.
    throw null;
  }
}
