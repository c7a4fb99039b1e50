/*
 * ContextualBinding9 implementation for GroupListFragment that holds the TabFragmentCoreBindings
 * passed in and, after casting its argument to GroupListFragment, asks that component to build its
 * provider map.
 */
package app.injection;

import app.di.factory.ContextualBinding9;
import com.milalia.eptt.android.fragment.GroupListFragment;

public final class GroupListFragmentInjector4 implements ContextualBinding9 {
  public final TabFragmentCoreBindings component;

  public GroupListFragmentInjector4(AppComponent2 appComponent, TabFragmentCoreBindings component) {
    this.component = component;
  }

  @Override
  public final void injectMembers(Object instance) {
    GroupListFragment fragment = (GroupListFragment) instance;
    component.buildProviderMap();
    throw null;
  }
}
