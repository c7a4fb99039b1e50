/*
 * Another ContextualBinding17 implementation for ActFragment; injectMembers casts its argument and
 * rejects other types with ClassCastException.
 */
package app.injection;

import app.di.factory.ContextualBinding17;
import com.milalia.eptt.android.fragment.ActFragment;

public final class ActFragmentInjectorAlt3 implements ContextualBinding17 {

  public ActFragmentInjectorAlt3(AppComponent2 component) {
  }

  @Override
  public void injectMembers(Object obj) {
    ActFragment fragment = (ActFragment) obj;
    throw null;
  }
}
