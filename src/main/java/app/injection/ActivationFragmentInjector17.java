/*
 * ContextualBinding14 implementation for ActivationFragment, built from an AppComponent2;
 * injectMembers first casts its Object argument to ActivationFragment.
 */
package app.injection;

import app.di.factory.ContextualBinding14;
import com.milalia.eptt.android.fragment.ActivationFragment;

public final class ActivationFragmentInjector17 implements ContextualBinding14 {
  @Override
  public void injectMembers(Object userInternalInstance) {
    ActivationFragment fragment = (ActivationFragment) userInternalInstance;
    throw null;
  }

  public ActivationFragmentInjector17(AppComponent2 component) {
  }

}
