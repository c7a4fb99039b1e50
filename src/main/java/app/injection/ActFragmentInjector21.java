/*
 * ContextualBinding17 implementation whose injectMembers takes an Object and casts it to
 * ActFragment, raising ClassCastException for other types.
 */
package app.injection;

import app.di.factory.ContextualBinding17;
import com.milalia.eptt.android.fragment.ActFragment;

public final class ActFragmentInjector21 implements ContextualBinding17 {
  public ActFragmentInjector21(AppComponent2 component
      ) {
  }

  @Override
  public void injectMembers(Object userInternalInstance) {
    ActFragment fragment = (ActFragment) userInternalInstance;
    throw null;
  }

}
