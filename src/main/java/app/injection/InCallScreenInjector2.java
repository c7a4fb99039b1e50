/*
 * Handles InCallScreenFragment: injectMembers casts its argument, rejecting other types with
 * ClassCastException, then calls providerMap on the TabFragmentInjector11 kept from the
 * constructor, whose AppComponent2 argument is dropped.
 */
package app.injection;

import com.milalia.eptt.android.fragment.InCallScreenFragment;
import app.di.factory.ContextualBinding11;

// InCallScreenInjector2 - Simple injector for InCallScreenFragment.
public final class InCallScreenInjector2 implements ContextualBinding11 {

    public final TabFragmentInjector11 presenter;

    public InCallScreenInjector2(AppComponent2 component, TabFragmentInjector11 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void injectMembers(Object instance) {
        InCallScreenFragment fragment = (InCallScreenFragment) instance;
        presenter.providerMap();
        throw null;
    }
}
