/*
 * Second ContextualBinding19 implementation for CreateGroupFragment; injectMembers casts its
 * Object argument, so other types raise ClassCastException.
 */
package app.injection;

import app.di.factory.ContextualBinding19;
import com.milalia.eptt.android.fragment.CreateGroupFragment;

public final class CreateGroupFragmentInjectorAlt4 implements ContextualBinding19 {

  public CreateGroupFragmentInjectorAlt4(AppComponent2 component) {
  }

  @Override
  public void injectMembers(Object obj) {
    CreateGroupFragment fragment = (CreateGroupFragment) obj;
    throw null;
  }

}
