/*
 * ContextualBinding16 implementation for AudioPathWidgetFragment; injectMembers takes a plain
 * Object and casts it, raising ClassCastException for any other type.
 */
package app.injection;

import app.di.factory.ContextualBinding16;
import com.milalia.eptt.android.eschatwidget.AudioPathWidgetFragment;

public final class AudioPathWidgetFragmentInjector11 implements ContextualBinding16 {
  public AudioPathWidgetFragmentInjector11(AppComponent2 component) {
  }

  @Override
  public void injectMembers(Object userInternalInstance) {
    AudioPathWidgetFragment fragment = (AudioPathWidgetFragment) userInternalInstance;
    throw null;
  }

}
