/*
 * Casts the received object to GroupListFragment and forwards it to a private injection step,
 * which starts by calling buildInjectorMap on the TabFragmentInjectorMap supplied at construction.
 */
package app.injection;

import app.di.factory.ContextualBinding9;
import com.milalia.eptt.android.fragment.GroupListFragment;

public final class GroupListFragmentInjectorB implements ContextualBinding9 {
  /**
   * Kept from construction and read only by the injection step below.
   */
  public final TabFragmentInjectorMap groupListComponent;

  public GroupListFragmentInjectorB(AppComponent2 appComponent, TabFragmentInjectorMap groupListComponent) {
    this.groupListComponent = groupListComponent;
  }

  @Override
  public void a(Object instance) {
    injectGroupListFragment((GroupListFragment) instance);
  }

  private GroupListFragment injectGroupListFragment(GroupListFragment instance) {
    groupListComponent.buildInjectorMap();
    throw null;
  }
}
