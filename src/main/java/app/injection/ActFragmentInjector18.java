/*
 * Casts the injectMembers target to ActFragment, so any other type raises ClassCastException; the
 * constructor keeps nothing from the given component.
 */
package app.injection;

import app.di.factory.ContextualBinding17;
import com.milalia.eptt.android.fragment.ActFragment;

public final class ActFragmentInjector18 implements ContextualBinding17
{
    public ActFragmentInjector18(final AppComponent2 component)
    {
    }

    @Override
    public void injectMembers(Object target)
    {
        ActFragment fragment = (ActFragment)target;
        throw null;
    }
}
