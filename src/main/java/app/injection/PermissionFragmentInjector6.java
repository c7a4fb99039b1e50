/*
 * Implements ContextualBinding27 for PermissionFragment; a casts its Object argument, so a
 * different type throws ClassCastException.
 */
package app.injection;

import com.milalia.eptt.android.fragment.PermissionFragment;
import app.di.factory.ContextualBinding27;

public final class PermissionFragmentInjector6 implements ContextualBinding27 {
  public PermissionFragmentInjector6(AppComponent2 component) {
  }

  @Override
  public final void a(Object o) {
    PermissionFragment instance = (PermissionFragment) o;
    throw null;
  }
}
