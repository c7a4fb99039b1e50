/*
 * Implements ContextualBinding18 for ExpandedCallWidgetFragment; dependencyRoot is ignored, and
 * a() casts the argument and then throws NullPointerException via throw null.
 */
package app.injection;

import app.di.factory.ContextualBinding18;
import com.milalia.eptt.android.eschatwidget.ExpandedCallWidgetFragment;

public final class ExpandedCallWidgetFragmentStubA implements ContextualBinding18 {
    public ExpandedCallWidgetFragmentStubA(AppComponent2 dependencyRoot) {}
    @Override public void a(Object obj) { ExpandedCallWidgetFragment target = (ExpandedCallWidgetFragment) obj; throw null; }
}
