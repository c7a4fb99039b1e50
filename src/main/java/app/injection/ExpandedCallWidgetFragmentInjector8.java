/*
 * Casts the injectMembers target to ExpandedCallWidgetFragment, so any other type raises
 * ClassCastException; the constructor accepts a component but keeps no reference to it.
 */
package app.injection;

import app.di.factory.ContextualBinding18;
import com.milalia.eptt.android.eschatwidget.ExpandedCallWidgetFragment;

public final class ExpandedCallWidgetFragmentInjector8 implements ContextualBinding18
{
    public ExpandedCallWidgetFragmentInjector8(final AppComponent2 component)
    {
    }

    @Override
    public void injectMembers(Object target)
    {
        ExpandedCallWidgetFragment fragment = (ExpandedCallWidgetFragment)target;
        throw null;
    }
}
