/*
 * Injects nothing into a SplashFragment: injectMembers casts the target, then throws
 * NullPointerException on every call, and the constructor stores nothing.
 */
package app.injection;

import app.di.factory.ContextualBinding2;
import com.milalia.eptt.android.fragment.SplashFragment;

public final class SplashFragmentInjector7 implements ContextualBinding2 {

  public SplashFragmentInjector7(AppComponent2 component) {

  }

  @Override
  public void injectMembers(Object target) {
    SplashFragment instance = (SplashFragment) target;
    throw new NullPointerException();
  }
}
