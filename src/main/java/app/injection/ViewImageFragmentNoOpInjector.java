/*
 * Binds ViewImageFragment under ContextualBinding6; it is what selector 25 of
 * ViewImageFragmentInjectorFactory returns, and injectMembers casts its argument to
 * ViewImageFragment.
 */
package app.injection;

import app.di.factory.ContextualBinding6;
import com.milalia.eptt.android.fragment.ViewImageFragment;

public final class ViewImageFragmentNoOpInjector implements ContextualBinding6 {
  public ViewImageFragmentNoOpInjector(AppComponent2 appComponent) {
  }

  @Override
  public final void injectMembers(Object instance) {
    ViewImageFragment fragment = (ViewImageFragment) instance;
    throw null;
  }
}
