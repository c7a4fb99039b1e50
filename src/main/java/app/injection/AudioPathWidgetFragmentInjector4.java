/*
 * Member injector for AudioPathWidgetFragment: the entry point casts its argument to that fragment
 * type, and the component argument is not retained.
 */
package app.injection;

import app.di.factory.ContextualBinding16;
import com.milalia.eptt.android.eschatwidget.AudioPathWidgetFragment;

public final class AudioPathWidgetFragmentInjector4 implements ContextualBinding16 {
  public AudioPathWidgetFragmentInjector4(AppComponent2 component) {
  }

  @Override public void a(Object fragment) {
    AudioPathWidgetFragment audioPathWidgetFragment = (AudioPathWidgetFragment) fragment;
    throw null;
  }
}
