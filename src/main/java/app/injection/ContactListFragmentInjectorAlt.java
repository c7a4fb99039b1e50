/*
 * Casts the argument to ContactListFragment and calls buildBindingMap on the stored
 * TabFragmentInjector7, dropping its result, then throws NullPointerException.
 */
package app.injection;

import app.di.factory.ContextualBinding5;
import com.milalia.eptt.android.fragment.ContactListFragment;

public final class ContactListFragmentInjectorAlt implements ContextualBinding5 {
  public final TabFragmentInjector7 contactsHelper;

  /**
   * Only the helper is stored; the component argument is not kept.
   */
  public ContactListFragmentInjectorAlt(AppComponent2 component,
      TabFragmentInjector7 contactsHelper) {
    this.contactsHelper = contactsHelper;
  }

  @Override
  public void a(Object instance) {
    ContactListFragment injectee = (ContactListFragment) instance;
    contactsHelper.buildBindingMap();
    throw null;
  }
}
