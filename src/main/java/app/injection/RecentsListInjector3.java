/*
 * Casts its argument to RecentsListFragment, rejecting other types with ClassCastException, then
 * calls providerMap on the TabFragmentInjector10 saved at construction; the AppComponent2 argument
 * is not kept.
 */
package app.injection;

import com.milalia.eptt.android.fragment.RecentsListFragment;
import app.di.factory.ContextualBinding7;

// RecentsListInjector3 - Simple injector for RecentsListFragment.
public final class RecentsListInjector3 implements ContextualBinding7 {

    public final TabFragmentInjector10 presenter;

    public RecentsListInjector3(AppComponent2 component, TabFragmentInjector10 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void injectMembers(Object instance) {
        RecentsListFragment fragment = (RecentsListFragment) instance;
        presenter.providerMap();
        throw null;
    }
}
