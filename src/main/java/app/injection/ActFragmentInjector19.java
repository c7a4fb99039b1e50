/*
 * Implements ContextualBinding17 for ActFragment; injectMembers casts the object it is given to
 * ActFragment, so a non-null object of another class fails with ClassCastException.
 */
package app.injection;

import app.di.factory.ContextualBinding17;

import com.milalia.eptt.android.fragment.ActFragment;

public final class ActFragmentInjector19 implements ContextualBinding17 {
  public ActFragmentInjector19(AppComponent2 appComponent) {}

  @Override
  public void injectMembers(Object instance) {
    var f = (ActFragment) instance;
    throw null;
  }
}
