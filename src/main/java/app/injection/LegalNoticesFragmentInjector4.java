/*
 * Injector for LegalNoticesFragment. Its injectMembers only casts the passed object, which fails
 * with ClassCastException for other types.
 */
package app.injection;

import app.di.factory.ContextualBinding22;

import com.milalia.eptt.android.fragment.LegalNoticesFragment;

public final class LegalNoticesFragmentInjector4 implements ContextualBinding22 {

  public LegalNoticesFragmentInjector4(AppComponent2 component) {
  }

  @Override
  public final void injectMembers(Object o) {
    LegalNoticesFragment instance = (LegalNoticesFragment) o;
    // Always throws a NullPointerException.
    throw null;
  }
}
