/*
 * Casts each injectMembers target to CreateGroupFragment, raising ClassCastException for other
 * types; the constructor keeps nothing from its component.
 */
package app.injection;

import app.di.factory.ContextualBinding19;
import com.milalia.eptt.android.fragment.CreateGroupFragment;

public final class CreateGroupFragmentInjector12 implements ContextualBinding19
{
    public CreateGroupFragmentInjector12(final AppComponent2 component)
    {
    }

    @Override
    public void injectMembers(Object target)
    {
        CreateGroupFragment fragment = (CreateGroupFragment)target;
        throw null;
    }
}
