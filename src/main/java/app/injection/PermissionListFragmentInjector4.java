/*
 * Member injector for PermissionListFragment; the entry point casts its argument to that type, and
 * nothing from the constructor is retained.
 */
package app.injection;

import app.di.factory.ContextualBinding28;
import com.milalia.eptt.android.fragment.PermissionListFragment;

public final class PermissionListFragmentInjector4 implements ContextualBinding28 {
  public PermissionListFragmentInjector4(AppComponent2 component) {
  }

  @Override public void a(Object fragment) {
    PermissionListFragment permissionListFragment = (PermissionListFragment) fragment;
    throw null;
  }
}
