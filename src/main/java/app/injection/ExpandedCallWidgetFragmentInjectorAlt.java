/*
 * Casts each injectMembers target to ExpandedCallWidgetFragment, raising ClassCastException for
 * other types; the component given to the constructor is not stored anywhere.
 */
package app.injection;

import app.di.factory.ContextualBinding18;
import com.milalia.eptt.android.eschatwidget.ExpandedCallWidgetFragment;

public final class ExpandedCallWidgetFragmentInjectorAlt implements ContextualBinding18
{
    public ExpandedCallWidgetFragmentInjectorAlt(final AppComponent2 component)
    {
    }

    @Override
    public void injectMembers(Object target)
    {
        ExpandedCallWidgetFragment fragment = (ExpandedCallWidgetFragment)target;
        throw null;
    }
}
