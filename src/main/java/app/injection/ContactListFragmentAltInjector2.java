/*
 * Member injector for ContactListFragment. It keeps the TabFragmentCoreBindings given to its
 * constructor and calls that object's buildProviderMap whenever injectMembers runs.
 */
package app.injection;

import app.di.factory.ContextualBinding5;

import com.milalia.eptt.android.fragment.ContactListFragment;

public final class ContactListFragmentAltInjector2 implements ContextualBinding5 {

  public final TabFragmentCoreBindings presenter;

  public ContactListFragmentAltInjector2(AppComponent2 component, TabFragmentCoreBindings presenter) {
    this.presenter = presenter;
  }

  @Override
  public final void injectMembers(Object o) {
    // The cast comes first, so an argument that is not a ContactListFragment fails with
    // ClassCastException before buildProviderMap is reached.
    ContactListFragment instance = (ContactListFragment) o;
    presenter.buildProviderMap();
    // Always throws a NullPointerException.
    throw null;
  }
}
