/*
 * Casts the injectMembers target to InCallScreenFragment, then calls buildInjectorMap on the
 * stored TabFragmentInjector4. The cast runs first, so a wrong target type fails before the
 * provider is used.
 */
package app.injection;

import app.di.factory.ContextualBinding11;
import com.milalia.eptt.android.fragment.InCallScreenFragment;

public final class InCallScreenFragmentInjector16 implements ContextualBinding11
{
    public final TabFragmentInjector4 provider;

    public InCallScreenFragmentInjector16(final AppComponent2 component, final TabFragmentInjector4 provider)
    {
        this.provider = provider;
    }

    @Override
    public void injectMembers(Object target)
    {
        InCallScreenFragment fragment = (InCallScreenFragment)target;
        this.provider.buildInjectorMap();
        throw null;
    }

}
