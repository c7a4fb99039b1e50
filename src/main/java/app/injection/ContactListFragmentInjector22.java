/*
 * ContactListFragment binding that stores the MainComponent passed as its provider and ignores the
 * AppComponent2. Its a method casts the target and then calls buildComponentMap on that provider.
 */
package app.injection;

import app.di.factory.ContextualBinding5;
import com.milalia.eptt.android.fragment.ContactListFragment;

public final class ContactListFragmentInjector22 implements ContextualBinding5 {

    public final MainComponent provider;

    public ContactListFragmentInjector22(AppComponent2 component, MainComponent provider) {
        this.provider = provider;
    }

    @Override
    public final void a(Object target) {
        ContactListFragment instance = (ContactListFragment) target;
        this.provider.buildComponentMap();
        throw null;
    }

}
