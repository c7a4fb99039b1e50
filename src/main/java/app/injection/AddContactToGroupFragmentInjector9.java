/*
 * Casts each injectMembers target to AddContactToGroupFragment, so a target of another type raises
 * ClassCastException; the constructor receives a component but keeps no reference to it.
 */
package app.injection;

import app.di.factory.ContextualBinding15;
import com.milalia.eptt.android.fragment.AddContactToGroupFragment;

public final class AddContactToGroupFragmentInjector9 implements ContextualBinding15
{
    public AddContactToGroupFragmentInjector9(final AppComponent2 component)
    {
    }

    @Override
    public void injectMembers(Object target)
    {
        AddContactToGroupFragment fragment = (AddContactToGroupFragment)target;
        throw null;
    }
}
