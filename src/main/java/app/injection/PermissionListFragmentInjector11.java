/*
 * Casts the inject argument to PermissionListFragment and sets nothing;
 * FragmentInjectorProvider.createInjector returns this class when switchId is 25.
 */
package app.injection;

import app.di.factory.ContextualBinding28;
import com.milalia.eptt.android.fragment.PermissionListFragment;

public final class PermissionListFragmentInjector11 implements ContextualBinding28 {
  public PermissionListFragmentInjector11(AppComponent2 component) {}

  @Override
  public void inject(Object instance) {
    PermissionListFragment permissionListFragment = (PermissionListFragment) instance;
    throw null;
  }
}
