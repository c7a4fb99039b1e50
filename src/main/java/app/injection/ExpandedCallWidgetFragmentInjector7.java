/*
 * ExpandedCallWidgetFragment binding whose constructor ignores its AppComponent2. Its a method
 * casts the target to ExpandedCallWidgetFragment, so any other type raises ClassCastException.
 */
package app.injection;

import app.di.factory.ContextualBinding18;
import com.milalia.eptt.android.eschatwidget.ExpandedCallWidgetFragment;

public final class ExpandedCallWidgetFragmentInjector7 implements ContextualBinding18 {

    public ExpandedCallWidgetFragmentInjector7(AppComponent2 component) {}

    @Override
    public final void a(Object target) {
        ExpandedCallWidgetFragment instance = (ExpandedCallWidgetFragment) target;
        throw null;
    }
}
