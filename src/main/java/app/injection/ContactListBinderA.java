/*
 * Binds a ContactListFragment for ContextualBinding5 through a TabFragmentInjector5. Each bind
 * calls buildFragmentMap and then throws.
 */
package app.injection;

import app.di.factory.ContextualBinding5;

import com.milalia.eptt.android.fragment.ContactListFragment;

public final class ContactListBinderA implements ContextualBinding5 {
  public ContactListBinderA(AppComponent2 owner, TabFragmentInjector5 action) {

    this.action = action;
  }

  @Override
  public final void bind(Object instance) {
    ContactListFragment barg = (ContactListFragment) instance;
    // An exception from buildFragmentMap surfaces before the throw below, so it is the one the
    // caller sees.
    action.buildFragmentMap();
    // Always fails with a NullPointerException.
    throw null;
  }

  public final TabFragmentInjector5 action;
}
