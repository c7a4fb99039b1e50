/*
 * Holds the TabFragmentAltInjector that ContactListBindingFactory supplies for index 25.
 * injectFragment casts the fragment, calls buildProviderMap on that dependency, then throws null,
 * which raises NullPointerException.
 */
package app.injection;

import com.milalia.eptt.android.fragment.ContactListFragment;
import app.di.factory.ContextualBinding5;

public final class ContactListInjector4 implements ContextualBinding5 {
    public final TabFragmentAltInjector presenter;

    @Override
    public final void injectFragment(Object instance) {
        ContactListFragment fragment = (ContactListFragment) instance;
        presenter.buildProviderMap();
        throw null;
    }

    public ContactListInjector4(AppComponent2 component, TabFragmentAltInjector dependency) {
        presenter = dependency;
    }
}
