/*
 * RecentsListFragment binding that stores only the TabFragmentInjectorAlt it is given. Its a
 * method casts the target to RecentsListFragment and then calls createFactoryMap on that provider.
 */
package app.injection;

import app.di.factory.ContextualBinding7;
import com.milalia.eptt.android.fragment.RecentsListFragment;

public final class RecentsListFragmentInjector7 implements ContextualBinding7 {
    public final TabFragmentInjectorAlt provider;

    public RecentsListFragmentInjector7(AppComponent2 component, TabFragmentInjectorAlt provider) {
        this.provider = provider;
    }

    @Override
    public final void a(Object target) {
        RecentsListFragment instance = (RecentsListFragment) target;
        provider.createFactoryMap();
        throw null;
    }

}
