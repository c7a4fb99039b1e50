/*
 * Casts the argument to PermissionFragment, so any other type raises ClassCastException, then
 * throws NullPointerException; the constructor stores nothing.
 */
package app.injection;

import app.di.factory.ContextualBinding27;
import com.milalia.eptt.android.fragment.PermissionFragment;

public final class PermissionFragmentInjector3 implements ContextualBinding27 {
  public PermissionFragmentInjector3(AppComponent2 component) {
  }

  @Override
  public void a(Object instance) {
    PermissionFragment injectee = (PermissionFragment) instance;
    throw null;
  }
}
