/*
 * Member injector for EmailSupportFragment. Its injectMembers does nothing beyond casting its
 * argument to that fragment type.
 */
package app.injection;

import app.di.factory.ContextualBinding20;

import com.milalia.eptt.android.fragment.EmailSupportFragment;

public final class EmailSupportFragmentInjector4 implements ContextualBinding20 {

  public EmailSupportFragmentInjector4(AppComponent2 component) {
  }

  @Override
  public final void injectMembers(Object o) {
    EmailSupportFragment instance = (EmailSupportFragment) o;
    // Always throws a NullPointerException.
    throw null;
  }
}
