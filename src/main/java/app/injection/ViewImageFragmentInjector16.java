/*
 * ContextualBinding6 implementation for ViewImageFragment; injectMembers casts its Object
 * argument, raising ClassCastException when given any other type.
 */
package app.injection;

import app.di.factory.ContextualBinding6;
import com.milalia.eptt.android.fragment.ViewImageFragment;

public final class ViewImageFragmentInjector16 implements ContextualBinding6 {
  public ViewImageFragmentInjector16(AppComponent2 component
      ) {
  }

  @Override
  public void injectMembers(Object userInternalInstance) {
    ViewImageFragment fragment = (ViewImageFragment) userInternalInstance;
    throw null;
  }

}
