/*
 * ContactListFragment binding that keeps only the TabFragmentInjector14 it is given. Its a method
 * casts the target to ContactListFragment and then calls createMapFactory on that provider.
 */
package app.injection;

import app.di.factory.ContextualBinding5;
import com.milalia.eptt.android.fragment.ContactListFragment;

public final class ContactListFragmentInjector10 implements ContextualBinding5 {

    public final TabFragmentInjector14 provider;

    public ContactListFragmentInjector10(AppComponent2 component, TabFragmentInjector14 provider) {
        this.provider = provider;
    }

    @Override
    public final void a(Object target) {
        ContactListFragment instance = (ContactListFragment) target;
        this.provider.createMapFactory();
        throw null;
    }
}
