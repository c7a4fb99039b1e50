/*
 * Injector bound as ContextualBinding5 for ContactListFragment that keeps only its
 * TabFragmentComponentLite; inject casts its argument and then calls createInjectorMap on that
 * component. The AppComponent2 argument is not stored.
 */
package app.injection;

import com.milalia.eptt.android.fragment.ContactListFragment;

import app.di.factory.ContextualBinding5;

public final class ContactListFragmentInjector2 implements ContextualBinding5 {
    public final TabFragmentComponentLite presenter;

    public ContactListFragmentInjector2(AppComponent2 component, TabFragmentComponentLite presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void inject(Object o) {
        ContactListFragment fragment = (ContactListFragment) o;
        presenter.createInjectorMap();
        // Always throws a NullPointerException.
        throw null;
    }
}
