/*
 * Binds an ActFragment for ContextualBinding17, and its bind never returns normally.
 */
package app.injection;

import app.di.factory.ContextualBinding17;

import com.milalia.eptt.android.fragment.ActFragment;

public final class ActBinder implements ContextualBinding17 {
  public ActBinder(AppComponent2 owner) {

  }

  @Override
  public final void bind(Object instance) {
    // Because the cast comes first, a wrong argument type fails with ClassCastException.
    ActFragment barg = (ActFragment) instance;
    // Always fails with a NullPointerException.
    throw null;
  }
}
