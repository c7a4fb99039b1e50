/*
 * A PermissionListFragment passed to injectMembers gets no fields set, because the method throws
 * NullPointerException right after the cast; the constructor keeps nothing.
 */
package app.injection;

import app.di.factory.ContextualBinding28;
import com.milalia.eptt.android.fragment.PermissionListFragment;

public final class PermissionListFragmentInjector5 implements ContextualBinding28 {

  public PermissionListFragmentInjector5(AppComponent2 component) {

  }

  @Override
  public void injectMembers(Object target) {
    PermissionListFragment instance = (PermissionListFragment) target;
    throw new NullPointerException();
  }
}
