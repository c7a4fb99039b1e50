/*
 * Casts the argument to ContactListFragment and calls buildViewModelMap on the stored helper
 * without keeping its result, then throws NullPointerException.
 */
package app.injection;

import app.di.factory.ContextualBinding5;
import com.milalia.eptt.android.fragment.ContactListFragment;

public final class ContactListFragmentInjector5 implements ContextualBinding5 {
  public final ViewModelFactoryMapFull contactsHelper;

  /**
   * The component argument is not kept.
   */
  public ContactListFragmentInjector5(AppComponent2 component,
      ViewModelFactoryMapFull contactsHelper) {
    this.contactsHelper = contactsHelper;
  }

  @Override
  public void a(Object instance) {
    ContactListFragment injectee = (ContactListFragment) instance;
    contactsHelper.buildViewModelMap();
    throw null;
  }
}
