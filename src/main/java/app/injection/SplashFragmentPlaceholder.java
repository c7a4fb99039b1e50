/*
 * After casting its target to SplashFragment, injectMembers always throws NullPointerException, so
 * no field is assigned; there is no stored state.
 */
package app.injection;

import app.di.factory.ContextualBinding2;
import com.milalia.eptt.android.fragment.SplashFragment;

public final class SplashFragmentPlaceholder implements ContextualBinding2 {

  public SplashFragmentPlaceholder(AppComponent2 component) {

  }

  @Override
  public void injectMembers(Object target) {
    SplashFragment instance = (SplashFragment) target;
    throw new NullPointerException();
  }
}
