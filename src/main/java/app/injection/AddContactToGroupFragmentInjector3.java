/*
 * Member injector for AddContactToGroupFragment; a(...) casts the argument to
 * AddContactToGroupFragment, failing with ClassCastException for any other type.
 */
package app.injection;

import app.di.factory.ContextualBinding15;
import com.milalia.eptt.android.fragment.AddContactToGroupFragment;

public final class AddContactToGroupFragmentInjector3 implements ContextualBinding15 {
  public AddContactToGroupFragmentInjector3(AppComponent2 component) {
  }

  @Override public void a(Object fragment) {
    AddContactToGroupFragment addContactToGroupFragment = (AddContactToGroupFragment) fragment;
    throw null;
  }
}
