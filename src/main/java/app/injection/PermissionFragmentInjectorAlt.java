/*
 * Casts its argument to PermissionFragment, raising ClassCastException for other types, then
 * throws NullPointerException; the constructor keeps no state.
 */
package app.injection;

import app.di.factory.ContextualBinding27;
import com.milalia.eptt.android.fragment.PermissionFragment;

public final class PermissionFragmentInjectorAlt implements ContextualBinding27 {
  public PermissionFragmentInjectorAlt(AppComponent2 component) {
  }

  @Override
  public void a(Object instance) {
    PermissionFragment injectee = (PermissionFragment) instance;
    throw null;
  }
}
