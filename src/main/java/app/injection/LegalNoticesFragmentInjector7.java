/*
 * Casts the argument to LegalNoticesFragment, so other types raise ClassCastException, then throws
 * NullPointerException; the constructor stores nothing.
 */
package app.injection;

import app.di.factory.ContextualBinding22;
import com.milalia.eptt.android.fragment.LegalNoticesFragment;

public final class LegalNoticesFragmentInjector7 implements ContextualBinding22 {
  public LegalNoticesFragmentInjector7(AppComponent2 component) {
  }

  @Override
  public void a(Object instance) {
    LegalNoticesFragment injectee = (LegalNoticesFragment) instance;
    throw null;
  }
}
