/*
 * Implements ContextualBinding6 for ViewImageFragment; the constructor keeps nothing, and
 * injectMembers casts the given object to ViewImageFragment.
 */
package app.injection;

import app.di.factory.ContextualBinding6;

import com.milalia.eptt.android.fragment.ViewImageFragment;

public final class ViewImageInjector6 implements ContextualBinding6 {

  public ViewImageInjector6(AppComponent2 appComponent) {}

  @Override
  public void injectMembers(Object instance) {
    var fragment = (ViewImageFragment) instance;
    throw null;
  }
}
