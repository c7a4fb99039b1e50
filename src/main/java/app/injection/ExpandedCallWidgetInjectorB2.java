/*
 * Second ContextualBinding18 implementation for ExpandedCallWidgetFragment; its a method casts the
 * argument, and a wrong type throws ClassCastException.
 */
package app.injection;

import com.milalia.eptt.android.eschatwidget.ExpandedCallWidgetFragment;
import app.di.factory.ContextualBinding18;

public final class ExpandedCallWidgetInjectorB2 implements ContextualBinding18 {
  public ExpandedCallWidgetInjectorB2(AppComponent2 component) {
  }

  @Override
  public final void a(Object o) {
    ExpandedCallWidgetFragment instance = (ExpandedCallWidgetFragment) o;
    throw null;
  }
}
