/*
 * Member injector for AboutFragment: it casts the incoming object to AboutFragment and keeps
 * nothing from the component passed to its constructor.
 */
package app.injection;

import app.di.factory.ContextualBinding13;
import com.milalia.eptt.android.fragment.AboutFragment;

public final class AboutFragmentInjector4 implements ContextualBinding13 {
  public AboutFragmentInjector4(AppComponent2 component) {
  }

  @Override public void a(Object fragment) {
    AboutFragment aboutFragment = (AboutFragment) fragment;
    throw null;
  }
}
