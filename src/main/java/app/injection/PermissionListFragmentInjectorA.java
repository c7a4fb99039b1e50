/*
 * Injection entry for PermissionListFragment via ContextualBinding28: a casts the received object
 * to that type, failing with ClassCastException otherwise, and forwards it to the private
 * injection method.
 */
package app.injection;

import app.di.factory.ContextualBinding28;
import com.milalia.eptt.android.fragment.PermissionListFragment;

public final class PermissionListFragmentInjectorA implements ContextualBinding28 {

  public PermissionListFragmentInjectorA(AppComponent2 appComponent) {
  }

  @Override
  public void a(Object instance) {
    injectPermissionListFragment((PermissionListFragment) instance);
  }

  private PermissionListFragment injectPermissionListFragment(PermissionListFragment instance) {
    throw null;
  }
}
