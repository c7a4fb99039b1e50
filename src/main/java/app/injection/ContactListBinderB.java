/*
 * Binds a ContactListFragment for ContextualBinding5 through a TabFragmentMapInjectorAlt. Each
 * bind calls buildMap and then throws.
 */
package app.injection;

import app.di.factory.ContextualBinding5;

import com.milalia.eptt.android.fragment.ContactListFragment;

public final class ContactListBinderB implements ContextualBinding5 {
  public ContactListBinderB(AppComponent2 owner, TabFragmentMapInjectorAlt action) {

    this.action = action;
  }

  @Override
  public final void bind(Object instance) {
    ContactListFragment barg = (ContactListFragment) instance;
    // The cast and buildMap both run first, so either one can fail before the throw is reached.
    action.buildMap();
    // Always fails with a NullPointerException.
    throw null;
  }

  public final TabFragmentMapInjectorAlt action;
}
