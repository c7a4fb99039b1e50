/*
 * Has the same shape as ActFragmentInjector19: it takes an AppComponent2 that it does not keep,
 * and injectMembers casts the given object to ActFragment.
 */
package app.injection;

import app.di.factory.ContextualBinding17;

import com.milalia.eptt.android.fragment.ActFragment;

public final class ActFragmentStubInjector3 implements ContextualBinding17 {

  public ActFragmentStubInjector3(AppComponent2 appComponent) {}

  @Override
  public void injectMembers(Object instance) {
    var f = (ActFragment) instance;
    throw null;
  }
}
