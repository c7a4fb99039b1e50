/*
 * Casts the argument to OauthFragment, raising ClassCastException for other types, then throws
 * NullPointerException; nothing is stored.
 */
package app.injection;

import app.di.factory.ContextualBinding25;
import com.milalia.eptt.android.fragment.OauthFragment;

public final class OauthFragmentInjector8 implements ContextualBinding25 {
  public OauthFragmentInjector8(AppComponent2 component) {
  }

  @Override
  public void a(Object instance) {
    OauthFragment injectee = (OauthFragment) instance;
    throw null;
  }
}
