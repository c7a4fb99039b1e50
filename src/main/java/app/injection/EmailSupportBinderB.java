/*
 * Binds an EmailSupportFragment for ContextualBinding20, and its bind never returns normally.
 */
package app.injection;

import app.di.factory.ContextualBinding20;

import com.milalia.eptt.android.fragment.EmailSupportFragment;

public final class EmailSupportBinderB implements ContextualBinding20 {
  public EmailSupportBinderB(AppComponent2 owner) {

  }

  @Override
  public final void bind(Object instance) {
    // Any other argument type fails here with ClassCastException, before the throw.
    EmailSupportFragment barg = (EmailSupportFragment) instance;
    // Always fails with a NullPointerException.
    throw null;
  }
}
