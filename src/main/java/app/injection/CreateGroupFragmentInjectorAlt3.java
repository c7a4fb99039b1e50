/*
 * Casts the injectMembers target to CreateGroupFragment, so a target of another type raises
 * ClassCastException; the constructor stores no component.
 */
package app.injection;

import app.di.factory.ContextualBinding19;
import com.milalia.eptt.android.fragment.CreateGroupFragment;

public final class CreateGroupFragmentInjectorAlt3 implements ContextualBinding19
{
    public CreateGroupFragmentInjectorAlt3(final AppComponent2 component)
    {
    }

    @Override
    public void injectMembers(Object target)
    {
        CreateGroupFragment fragment = (CreateGroupFragment)target;
        throw null;
    }
}
