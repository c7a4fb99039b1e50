/*
 * Casts the injectMembers target to RecentsListFragment, then calls buildInjectorMap on the stored
 * TabFragmentInjectorMap. A target of another type fails at the cast before the provider is
 * touched.
 */
package app.injection;

import app.di.factory.ContextualBinding7;
import com.milalia.eptt.android.fragment.RecentsListFragment;

public final class RecentsListFragmentInjectorAlt2 implements ContextualBinding7
{
    public final TabFragmentInjectorMap provider;

    public RecentsListFragmentInjectorAlt2(final AppComponent2 component, final TabFragmentInjectorMap provider)
    {
        this.provider = provider;
    }

    @Override
    public void injectMembers(Object target)
    {
        RecentsListFragment fragment = (RecentsListFragment)target;
        this.provider.buildInjectorMap();
        throw null;
    }
}
