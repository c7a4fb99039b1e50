/*
 * Implements ContextualBinding18 for ExpandedCallWidgetFragment; a casts the Object it receives,
 * so a different type fails with ClassCastException.
 */
package app.injection;

import com.milalia.eptt.android.eschatwidget.ExpandedCallWidgetFragment;
import app.di.factory.ContextualBinding18;

public final class ExpandedCallWidgetInjector8 implements ContextualBinding18 {
  public ExpandedCallWidgetInjector8(AppComponent2 component) {
  }

  @Override
  public final void a(Object o) {
    ExpandedCallWidgetFragment instance = (ExpandedCallWidgetFragment) o;
    throw null;
  }
}
