/*
 * Binds an AboutFragment for ContextualBinding13, and its bind never returns normally.
 */
package app.injection;

import app.di.factory.ContextualBinding13;

import com.milalia.eptt.android.fragment.AboutFragment;

public final class AboutBinder implements ContextualBinding13 {
  public AboutBinder(AppComponent2 owner) {

  }

  @Override
  public final void bind(Object instance) {
    // The cast runs first, so an argument that is not an AboutFragment raises ClassCastException
    // instead.
    AboutFragment barg = (AboutFragment) instance;
    // Always fails with a NullPointerException.
    throw null;
  }
}
