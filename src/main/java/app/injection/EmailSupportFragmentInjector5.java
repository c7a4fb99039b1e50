/*
 * Casts the argument to EmailSupportFragment, so other types raise ClassCastException, then throws
 * NullPointerException; the constructor stores nothing.
 */
package app.injection;

import app.di.factory.ContextualBinding20;
import com.milalia.eptt.android.fragment.EmailSupportFragment;

public final class EmailSupportFragmentInjector5 implements ContextualBinding20 {
  public EmailSupportFragmentInjector5(AppComponent2 component) {
  }

  @Override
  public void a(Object instance) {
    EmailSupportFragment injectee = (EmailSupportFragment) instance;
    throw null;
  }
}
