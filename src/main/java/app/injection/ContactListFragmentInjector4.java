/*
 * Member injector for ContactListFragment. It stores the TabFragmentBindings given to its
 * constructor and calls its buildProviderMap on each injectMembers call.
 */
package app.injection;

import app.di.factory.ContextualBinding5;

import com.milalia.eptt.android.fragment.ContactListFragment;

public final class ContactListFragmentInjector4 implements ContextualBinding5 {

  public final TabFragmentBindings presenter;

  public ContactListFragmentInjector4(AppComponent2 component, TabFragmentBindings presenter) {
    this.presenter = presenter;
  }

  @Override
  public final void injectMembers(Object o) {
    // Because the cast comes first, a wrong argument type fails with ClassCastException before
    // buildProviderMap runs.
    ContactListFragment instance = (ContactListFragment) o;
    presenter.buildProviderMap();
    // Always throws a NullPointerException.
    throw null;
  }
}
