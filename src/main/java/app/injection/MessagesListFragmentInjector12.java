/*
 * Casts the injectMembers target to MessagesListFragment, then calls createMapFactory on the
 * stored TabFragmentMapInjector3. The cast comes first, so a wrong target type fails before the
 * provider runs.
 */
package app.injection;

import app.di.factory.ContextualBinding12;
import com.milalia.eptt.android.fragment.MessagesListFragment;

public final class MessagesListFragmentInjector12 implements ContextualBinding12
{
    public final TabFragmentMapInjector3 provider;

    public MessagesListFragmentInjector12(final AppComponent2 component, final TabFragmentMapInjector3 provider)
    {
        this.provider = provider;
    }

    @Override
    public void injectMembers(Object target)
    {
        MessagesListFragment fragment = (MessagesListFragment)target;
        this.provider.createMapFactory();
        throw null;
    }
}
