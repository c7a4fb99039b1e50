/*
 * Implements ContextualBinding28 for PermissionListFragment; a casts the incoming Object, so any
 * other type fails with ClassCastException.
 */
package app.injection;

import com.milalia.eptt.android.fragment.PermissionListFragment;
import app.di.factory.ContextualBinding28;

public final class PermissionListFragmentInjector14 implements ContextualBinding28 {
  public PermissionListFragmentInjector14(AppComponent2 component) {
  }

  @Override
  public final void a(Object o) {
    PermissionListFragment instance = (PermissionListFragment) o;
    throw null;
  }
}
