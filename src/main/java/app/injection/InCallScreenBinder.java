/*
 * Binds an InCallScreenFragment for ContextualBinding11. ViewBinderFactory.createBinder returns it
 * for kind 25 with a TabFragmentAltInjector, whose buildProviderMap each bind calls before
 * throwing.
 */
package app.injection;

import app.di.factory.ContextualBinding11;

import com.milalia.eptt.android.fragment.InCallScreenFragment;

public final class InCallScreenBinder implements ContextualBinding11 {
  @Override
  public final void bind(Object instance) {
    InCallScreenFragment barg = (InCallScreenFragment) instance;
    // This call runs before the throw, so any exception it raises reaches the caller first.
    action.buildProviderMap();
    // Always fails with a NullPointerException.
    throw null;
  }

  public InCallScreenBinder(AppComponent2 owner, TabFragmentAltInjector action) {

    this.action = action;
  }

  public final TabFragmentAltInjector action;
}
