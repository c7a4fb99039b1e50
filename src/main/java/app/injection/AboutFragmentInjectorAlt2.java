/*
 * ContextualBinding13 implementation for AboutFragment; injectMembers casts its argument, so
 * passing anything else raises ClassCastException.
 */
package app.injection;

import app.di.factory.ContextualBinding13;
import com.milalia.eptt.android.fragment.AboutFragment;

public final class AboutFragmentInjectorAlt2 implements ContextualBinding13 {

  public AboutFragmentInjectorAlt2(AppComponent2 component) {
  }

  @Override
  public void injectMembers(Object obj) {
    AboutFragment fragment = (AboutFragment) obj;
    throw null;
  }

}
