/*
 * Binds an ActivationFragment for ContextualBinding14, and its bind never returns normally.
 */
package app.injection;

import app.di.factory.ContextualBinding14;

import com.milalia.eptt.android.fragment.ActivationFragment;

public final class ActivationBinder implements ContextualBinding14 {
  public ActivationBinder(AppComponent2 owner) {

  }

  @Override
  public final void bind(Object instance) {
    // Because the cast comes first, any argument that is not an ActivationFragment fails with
    // ClassCastException before the throw.
    ActivationFragment barg = (ActivationFragment) instance;
    // Always fails with a NullPointerException.
    throw null;
  }
}
