/*
 * Casts the inject argument to GroupListFragment, then asks the TabFragmentInjector given at
 * construction to run buildProviderMap; the AppComponent2 parameter is accepted but not kept.
 */
package app.injection;

import app.di.factory.ContextualBinding9;
import com.milalia.eptt.android.fragment.GroupListFragment;

public final class GroupListFragmentInjector8 implements ContextualBinding9 {
  public final TabFragmentInjector viewModel;

  public GroupListFragmentInjector8(
      AppComponent2 component, TabFragmentInjector viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void inject(Object instance) {
    GroupListFragment groupListFragment = (GroupListFragment) instance;
    viewModel.buildProviderMap();
    throw null;
  }
}
