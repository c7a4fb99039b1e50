/*
 * ContextualBinding19 implementation for CreateGroupFragment, constructed with an AppComponent2;
 * injectMembers casts its argument to CreateGroupFragment.
 */
package app.injection;

import app.di.factory.ContextualBinding19;
import com.milalia.eptt.android.fragment.CreateGroupFragment;

public final class CreateGroupFragmentInjector14 implements ContextualBinding19 {

  public CreateGroupFragmentInjector14(
      AppComponent2 component) {
  }

  @Override
  public void injectMembers(Object obj) {
    CreateGroupFragment fragment = (CreateGroupFragment) obj;
    throw null;
  }
}
