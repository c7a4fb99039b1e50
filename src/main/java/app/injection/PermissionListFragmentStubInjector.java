/*
 * Binds the same ContextualBinding28 contract as PermissionListFragmentInjector but takes only the
 * app component; inject first casts to PermissionListFragment.
 */
package app.injection;

import app.di.factory.ContextualBinding28;
import com.milalia.eptt.android.fragment.PermissionListFragment;

public final class PermissionListFragmentStubInjector implements ContextualBinding28 {
  public PermissionListFragmentStubInjector(AppComponent2 component) {
  }

  @Override
  public void inject(Object instance) {
    PermissionListFragment fragment = (PermissionListFragment) instance;
    throw null;
  }
}
