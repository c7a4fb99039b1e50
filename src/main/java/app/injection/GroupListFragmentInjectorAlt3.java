/*
 * Casts the inject argument to GroupListFragment and then calls createInjectorMap on the
 * FragmentInjectorComponent held in viewModel; the AppComponent2 constructor parameter is not
 * kept.
 */
package app.injection;

import app.di.factory.ContextualBinding9;
import com.milalia.eptt.android.fragment.GroupListFragment;

public final class GroupListFragmentInjectorAlt3 implements ContextualBinding9 {
  public final FragmentInjectorComponent viewModel;

  public GroupListFragmentInjectorAlt3(
      AppComponent2 component, FragmentInjectorComponent viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void inject(Object instance) {
    GroupListFragment groupListFragment = (GroupListFragment) instance;
    viewModel.createInjectorMap();
    throw null;
  }
}
