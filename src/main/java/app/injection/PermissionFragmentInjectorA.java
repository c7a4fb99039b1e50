/*
 * Injection entry for PermissionFragment via ContextualBinding27: a casts the received object to
 * that type, failing with ClassCastException otherwise, and forwards it to the private injection
 * method.
 */
package app.injection;

import app.di.factory.ContextualBinding27;
import com.milalia.eptt.android.fragment.PermissionFragment;

public final class PermissionFragmentInjectorA implements ContextualBinding27 {

  public PermissionFragmentInjectorA(AppComponent2 appComponent) {
  }

  @Override
  public void a(Object instance) {
    injectPermissionFragment((PermissionFragment) instance);
  }

  private PermissionFragment injectPermissionFragment(PermissionFragment instance) {
    throw null;
  }
}
