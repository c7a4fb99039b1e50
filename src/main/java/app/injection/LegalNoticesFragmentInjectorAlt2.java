/*
 * Casts its argument to LegalNoticesFragment, raising ClassCastException for other types, then
 * throws NullPointerException; no constructor state is kept.
 */
package app.injection;

import app.di.factory.ContextualBinding22;
import com.milalia.eptt.android.fragment.LegalNoticesFragment;

public final class LegalNoticesFragmentInjectorAlt2 implements ContextualBinding22 {
  public LegalNoticesFragmentInjectorAlt2(AppComponent2 component) {
  }

  @Override
  public void a(Object instance) {
    LegalNoticesFragment injectee = (LegalNoticesFragment) instance;
    throw null;
  }
}
