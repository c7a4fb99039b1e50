/*
 * ContextualBinding18 implementation for ExpandedCallWidgetFragment; injectMembers takes a plain
 * Object and casts it, raising ClassCastException for any other type.
 */
package app.injection;

import app.di.factory.ContextualBinding18;
import com.milalia.eptt.android.eschatwidget.ExpandedCallWidgetFragment;

public final class ExpandedCallWidgetFragmentInjector10 implements ContextualBinding18 {
  public ExpandedCallWidgetFragmentInjector10(AppComponent2 component) {
  }

  @Override
  public void injectMembers(Object userInternalInstance) {
    ExpandedCallWidgetFragment fragment = (ExpandedCallWidgetFragment) userInternalInstance;
    throw null;
  }
}
