/*
 * Binds a ViewImageFragment for ContextualBinding6, and its bind never returns normally.
 */
package app.injection;

import app.di.factory.ContextualBinding6;

import com.milalia.eptt.android.fragment.ViewImageFragment;

public final class ViewImageBinderA implements ContextualBinding6 {
  @Override
  public final void bind(Object instance) {
    // An argument that is not a ViewImageFragment fails here with ClassCastException.
    ViewImageFragment barg = (ViewImageFragment) instance;
    // Always fails with a NullPointerException.
    throw null;
  }

  public ViewImageBinderA(AppComponent2 owner) {

  }
}
