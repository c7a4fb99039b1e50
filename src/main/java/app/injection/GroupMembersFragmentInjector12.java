/*
 * Casts the inject argument to GroupMembersFragment and then calls buildInjector on the
 * TabFragmentFactoryMap stored in viewModel; the constructor ignores its AppComponent2 parameter.
 */
package app.injection;

import app.di.factory.ContextualBinding10;
import com.milalia.eptt.android.fragment.GroupMembersFragment;

public final class GroupMembersFragmentInjector12 implements ContextualBinding10 {
  public final TabFragmentFactoryMap viewModel;

  public GroupMembersFragmentInjector12(
      AppComponent2 component, TabFragmentFactoryMap viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void inject(Object instance) {
    GroupMembersFragment groupMembersFragment = (GroupMembersFragment) instance;
    viewModel.buildInjector();
    throw null;
  }
}
