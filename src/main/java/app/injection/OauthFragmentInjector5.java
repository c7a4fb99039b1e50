/*
 * Member injector for OauthFragment. injectMembers casts its argument to that fragment type and
 * assigns none of its fields.
 */
package app.injection;

import app.di.factory.ContextualBinding25;

import com.milalia.eptt.android.fragment.OauthFragment;

public final class OauthFragmentInjector5 implements ContextualBinding25 {

  public OauthFragmentInjector5(AppComponent2 component) {
  }

  @Override
  public final void injectMembers(Object o) {
    OauthFragment instance = (OauthFragment) o;
    // Always throws a NullPointerException.
    throw null;
  }
}
