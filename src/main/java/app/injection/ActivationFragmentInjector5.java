/*
 * Member injector for ActivationFragment; a(...) casts its argument to ActivationFragment, and the
 * constructor discards the component it receives.
 */
package app.injection;

import app.di.factory.ContextualBinding14;
import com.milalia.eptt.android.fragment.ActivationFragment;

public final class ActivationFragmentInjector5 implements ContextualBinding14 {
  public ActivationFragmentInjector5(AppComponent2 component) {
  }

  @Override public void a(Object fragment) {
    ActivationFragment activationFragment = (ActivationFragment) fragment;
    throw null;
  }
}
