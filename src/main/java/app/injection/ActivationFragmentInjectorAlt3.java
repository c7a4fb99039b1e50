/*
 * Second ContextualBinding14 implementation for ActivationFragment; injectMembers casts its
 * argument, so any other type raises ClassCastException.
 */
package app.injection;

import app.di.factory.ContextualBinding14;
import com.milalia.eptt.android.fragment.ActivationFragment;

public final class ActivationFragmentInjectorAlt3 implements ContextualBinding14 {
  public ActivationFragmentInjectorAlt3(AppComponent2 component) { }

  @Override
  public void injectMembers(Object obj) {
    ActivationFragment fragment = (ActivationFragment) obj;
    throw null;
  }

}
