/*
 * Member injector for ViewImageFragment; a(...) casts its argument to that type and the component
 * is not stored.
 */
package app.injection;

import app.di.factory.ContextualBinding6;
import com.milalia.eptt.android.fragment.ViewImageFragment;

public final class ViewImageFragmentInjectorAlt implements ContextualBinding6 {
  public ViewImageFragmentInjectorAlt(AppComponent2 component) {
  }

  @Override public void a(Object fragment) {
    ViewImageFragment viewImageFragment = (ViewImageFragment) fragment;
    throw null;
  }
}
