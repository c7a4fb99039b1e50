/*
 * Implements ContextualBinding22 for LegalNoticesFragment; a casts its Object argument to the
 * fragment, so another type throws.
 */
package app.injection;

import com.milalia.eptt.android.fragment.LegalNoticesFragment;
import app.di.factory.ContextualBinding22;

public final class LegalNoticesFragmentInjector11 implements ContextualBinding22 {
  public LegalNoticesFragmentInjector11(AppComponent2 component) {
  }

  @Override
  public final void a(Object o) {
    LegalNoticesFragment instance = (LegalNoticesFragment) o;
    throw null;
  }
}
