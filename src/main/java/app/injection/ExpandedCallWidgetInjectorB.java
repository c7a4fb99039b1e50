/*
 * A second ContextualBinding18 for ExpandedCallWidgetFragment, shaped like
 * ExpandedCallWidgetInjector7: no component is kept, and injectMembers starts by casting its
 * argument.
 */
package app.injection;

import app.di.factory.ContextualBinding18;
import com.milalia.eptt.android.eschatwidget.ExpandedCallWidgetFragment;

public final class ExpandedCallWidgetInjectorB implements ContextualBinding18 {
    public ExpandedCallWidgetInjectorB(AppComponent2 component) {}

    @Override
    public void injectMembers(Object expandedCallWidget) {
        ExpandedCallWidgetFragment expandedCallWidgetFragment = (ExpandedCallWidgetFragment) expandedCallWidget;
        throw null;
    }
}
