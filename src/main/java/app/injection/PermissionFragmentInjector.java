/*
 * Casts the object given to inject to PermissionFragment, the ContextualBinding27 target; other
 * types throw ClassCastException at that first line.
 */
package app.injection;

import app.di.factory.ContextualBinding27;
import com.milalia.eptt.android.fragment.PermissionFragment;

public final class PermissionFragmentInjector implements ContextualBinding27 {
  public PermissionFragmentInjector(AppComponent2 component) {
  }

  @Override
  public void inject(Object instance) {
    PermissionFragment fragment = (PermissionFragment) instance;
    throw null;
  }
}
