/*
 * Implements ContextualBinding18 for ExpandedCallWidgetFragment; a() casts its argument, writes no
 * field and throws NullPointerException via throw null.
 */
package app.injection;

import app.di.factory.ContextualBinding18;
import com.milalia.eptt.android.eschatwidget.ExpandedCallWidgetFragment;

public final class ExpandedCallWidgetFragmentStubB implements ContextualBinding18 {
    public ExpandedCallWidgetFragmentStubB(AppComponent2 dependencyRoot) {}
    @Override public void a(Object obj) { ExpandedCallWidgetFragment target = (ExpandedCallWidgetFragment) obj; throw null; }
}
