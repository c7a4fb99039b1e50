/*
 * Bound under ContextualBinding20; a casts its Object argument to EmailSupportFragment, so another
 * type throws ClassCastException.
 */
package app.injection;

import com.milalia.eptt.android.fragment.EmailSupportFragment;
import app.di.factory.ContextualBinding20;

public final class EmailSupportFragmentInjector12 implements ContextualBinding20 {
  public EmailSupportFragmentInjector12(AppComponent2 component) {
  }

  @Override
  public final void a(Object o) {
    EmailSupportFragment instance = (EmailSupportFragment) o;
    throw null;
  }
}
