/*
 * Second member injector for AudioPathWidgetFragment; it casts the incoming object to that type
 * and keeps no reference to the component.
 */
package app.injection;

import app.di.factory.ContextualBinding16;
import com.milalia.eptt.android.eschatwidget.AudioPathWidgetFragment;

public final class AudioPathWidgetFragmentInjectorAlt implements ContextualBinding16 {
  public AudioPathWidgetFragmentInjectorAlt(AppComponent2 component) {
  }

  @Override public void a(Object fragment) {
    AudioPathWidgetFragment audioPathWidgetFragment = (AudioPathWidgetFragment) fragment;
    throw null;
  }
}
