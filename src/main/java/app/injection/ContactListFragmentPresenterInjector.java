/*
 * Implements ContextualBinding5 for ContactListFragment and stores only the
 * ViewModelFactoryMapPartial presenter; appDI is dropped. a casts the bean, calls
 * presenter.buildViewModelMap() without keeping the result, and then throws, so that call runs on
 * every attempt.
 */
package app.injection;

import app.di.factory.ContextualBinding5;
import com.milalia.eptt.android.fragment.ContactListFragment;

public final class ContactListFragmentPresenterInjector implements ContextualBinding5 {
    public final ViewModelFactoryMapPartial presenter;

    public ContactListFragmentPresenterInjector(final AppComponent2 appDI,
            final ViewModelFactoryMapPartial presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void a(final Object bean) {
        final ContactListFragment target = (ContactListFragment) bean;
        presenter.buildViewModelMap();
        // Injection through this binding always fails.
        throw null;
    }
}
