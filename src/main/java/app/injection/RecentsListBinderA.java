/*
 * Binds a RecentsListFragment for ContextualBinding7 through a TabFragmentInjector. Each bind
 * calls buildProviderMap and then throws.
 */
package app.injection;

import app.di.factory.ContextualBinding7;

import com.milalia.eptt.android.fragment.RecentsListFragment;

public final class RecentsListBinderA implements ContextualBinding7 {
  public RecentsListBinderA(AppComponent2 owner, TabFragmentInjector action) {

    this.action = action;
  }

  @Override
  public final void bind(Object instance) {
    RecentsListFragment barg = (RecentsListFragment) instance;
    // An exception from buildProviderMap surfaces ahead of the throw, after the cast has already
    // succeeded.
    action.buildProviderMap();
    // Always fails with a NullPointerException.
    throw null;
  }

  public final TabFragmentInjector action;
}
