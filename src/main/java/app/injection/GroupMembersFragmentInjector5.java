/*
 * ContextualBinding10 implementation for GroupMembersFragment backed by a TabFragmentInjector:
 * injectMembers casts the argument to GroupMembersFragment, so other types fail there, then calls
 * the component's buildProviderMap.
 */
package app.injection;

import app.di.factory.ContextualBinding10;
import com.milalia.eptt.android.fragment.GroupMembersFragment;

public final class GroupMembersFragmentInjector5 implements ContextualBinding10 {
  public final TabFragmentInjector component;

  public GroupMembersFragmentInjector5(AppComponent2 appComponent, TabFragmentInjector component) {
    this.component = component;
  }

  @Override
  public final void injectMembers(Object instance) {
    GroupMembersFragment fragment = (GroupMembersFragment) instance;
    component.buildProviderMap();
    throw null;
  }
}
