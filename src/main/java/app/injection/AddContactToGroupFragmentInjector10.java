/*
 * ContextualBinding15 implementation for AddContactToGroupFragment; injectMembers takes a plain
 * Object and casts it, raising ClassCastException for any other type.
 */
package app.injection;

import app.di.factory.ContextualBinding15;
import com.milalia.eptt.android.fragment.AddContactToGroupFragment;

public final class AddContactToGroupFragmentInjector10 implements ContextualBinding15 {
  @Override
  public void injectMembers(Object userInternalInstance) {
    AddContactToGroupFragment fragment = (AddContactToGroupFragment) userInternalInstance;
    throw null;
  }

  public AddContactToGroupFragmentInjector10(AppComponent2 component) {
  }

}
