/*
 * OauthFragment injector for ContextualBinding25 built from AppComponent2; the cast in inject
 * rejects targets of any other type with ClassCastException.
 */
package app.injection;

import app.di.factory.ContextualBinding25;
import com.milalia.eptt.android.fragment.OauthFragment;

public final class OauthFragmentInjector2 implements ContextualBinding25 {
  public OauthFragmentInjector2(AppComponent2 appComponent) {}

  @Override
  public final void inject(Object target) {
    OauthFragment fragment = (OauthFragment) target;
    throw null;
  }
}
