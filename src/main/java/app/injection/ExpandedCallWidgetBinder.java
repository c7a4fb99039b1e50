/*
 * Binds an ExpandedCallWidgetFragment for ContextualBinding18, and its bind never returns
 * normally.
 */
package app.injection;

import app.di.factory.ContextualBinding18;

import com.milalia.eptt.android.eschatwidget.ExpandedCallWidgetFragment;

public final class ExpandedCallWidgetBinder implements ContextualBinding18 {
  public ExpandedCallWidgetBinder(AppComponent2 owner) {

  }

  @Override
  public final void bind(Object instance) {
    // An argument that is not an ExpandedCallWidgetFragment fails at this cast with
    // ClassCastException.
    ExpandedCallWidgetFragment barg = (ExpandedCallWidgetFragment) instance;
    // Always fails with a NullPointerException.
    throw null;
  }
}
