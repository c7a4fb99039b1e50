/*
 * a() casts its argument to ContactListFragment, throwing ClassCastException for other types
 * before touching the presenter, then calls buildProviderMap() on the TabFragmentMapInjector given
 * at construction and finally throws NullPointerException.
 */
package app.injection;

import app.di.factory.ContextualBinding5;
import com.milalia.eptt.android.fragment.ContactListFragment;

public final class ContactListBinder2 implements ContextualBinding5 {
        public final TabFragmentMapInjector presenter;
        public ContactListBinder2(final AppComponent2 appComponent, final TabFragmentMapInjector presenter) {
                this.presenter = presenter;
                }
                 @Override public final void a(final Object instance) {
        ContactListFragment fragment = (ContactListFragment) instance;
                Object object = presenter.buildProviderMap();
                throw null;
                }
}
