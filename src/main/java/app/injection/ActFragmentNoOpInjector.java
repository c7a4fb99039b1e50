/*
 * Binds ActFragment under ContextualBinding17: injectMembers casts its argument to ActFragment, so
 * an object of any other type fails with ClassCastException.
 */
package app.injection;

import app.di.factory.ContextualBinding17;
import com.milalia.eptt.android.fragment.ActFragment;

public final class ActFragmentNoOpInjector implements ContextualBinding17 {
  public ActFragmentNoOpInjector(AppComponent2 appComponent) {
  }

  @Override
  public final void injectMembers(Object instance) {
    ActFragment fragment = (ActFragment) instance;
    throw null;
  }
}
