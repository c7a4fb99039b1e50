/*
 * Member injector for SplashFragment: its entry point casts the argument to SplashFragment and
 * keeps no component.
 */
package app.injection;

import app.di.factory.ContextualBinding2;
import com.milalia.eptt.android.fragment.SplashFragment;

public final class SplashFragmentInjector6 implements ContextualBinding2 {
  public SplashFragmentInjector6(AppComponent2 component) {
  }

  @Override public void a(Object fragment) {
    SplashFragment splashFragment = (SplashFragment) fragment;
    throw null;
  }
}
