/*
 * Another ContextualBinding28 injector for PermissionListFragment with the same AppComponent2
 * constructor; inject casts its target to PermissionListFragment.
 */
package app.injection;

import app.di.factory.ContextualBinding28;
import com.milalia.eptt.android.fragment.PermissionListFragment;

public final class PermissionListFragmentInjector22 implements ContextualBinding28 {
  public PermissionListFragmentInjector22(AppComponent2 appComponent) {}

  @Override
  public final void inject(Object target) {
    PermissionListFragment fragment = (PermissionListFragment) target;
    throw null;
  }
}
