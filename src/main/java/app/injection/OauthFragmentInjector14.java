/*
 * Bound under ContextualBinding25; a casts the Object it receives to OauthFragment, so another
 * type throws.
 */
package app.injection;

import com.milalia.eptt.android.fragment.OauthFragment;
import app.di.factory.ContextualBinding25;

public final class OauthFragmentInjector14 implements ContextualBinding25 {
  public OauthFragmentInjector14(AppComponent2 component) {
  }

  @Override
  public final void a(Object o) {
    OauthFragment instance = (OauthFragment) o;
    throw null;
  }
}
