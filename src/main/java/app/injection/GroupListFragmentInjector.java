/*
 * Casts the instance to GroupListFragment, then asks the TabFragmentComponentLite it was built
 * with for createInjectorMap; TabFragmentInjectorFactory returns that component type for index 24.
 */
package app.injection;

import app.di.factory.ContextualBinding9;
import com.milalia.eptt.android.fragment.GroupListFragment;

public final class GroupListFragmentInjector implements ContextualBinding9 {
  public final TabFragmentComponentLite tabComponent;

  public GroupListFragmentInjector(AppComponent2 component, TabFragmentComponentLite tabComponent) {
    this.tabComponent = tabComponent;
  }

  @Override
  public void inject(Object instance) {
    GroupListFragment fragment = (GroupListFragment) instance;
    this.tabComponent.createInjectorMap();
    throw null;
  }
}
