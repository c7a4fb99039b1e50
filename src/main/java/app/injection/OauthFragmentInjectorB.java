/*
 * Second ContextualBinding25 implementation for OauthFragment; a casts its argument, failing with
 * ClassCastException otherwise.
 */
package app.injection;

import com.milalia.eptt.android.fragment.OauthFragment;
import app.di.factory.ContextualBinding25;

public final class OauthFragmentInjectorB implements ContextualBinding25 {
  public OauthFragmentInjectorB(AppComponent2 component) {
  }

  @Override
  public final void a(Object o) {
    OauthFragment instance = (OauthFragment) o;
    throw null;
  }
}
