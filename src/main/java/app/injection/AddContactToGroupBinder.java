/*
 * Binds an AddContactToGroupFragment under ContextualBinding15. Unlike AddContactToGroupInjector4,
 * its bind assigns nothing and never returns normally.
 */
package app.injection;

import app.di.factory.ContextualBinding15;

import com.milalia.eptt.android.fragment.AddContactToGroupFragment;

public final class AddContactToGroupBinder implements ContextualBinding15 {
  public AddContactToGroupBinder(AppComponent2 owner) {

  }

  @Override
  public final void bind(Object instance) {
    // An argument of the wrong type fails here with ClassCastException.
    AddContactToGroupFragment barg = (AddContactToGroupFragment) instance;
    // Always fails with a NullPointerException.
    throw null;
  }
}
