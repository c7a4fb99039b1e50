/*
 * Member injector for GroupMembersFragment that keeps a TabFragmentInjector4 source. It casts the
 * argument, then calls the source's buildInjectorMap.
 */
package app.injection;

import app.di.factory.ContextualBinding10;
import com.milalia.eptt.android.fragment.GroupMembersFragment;

public final class GroupMembersFragmentInjector6 implements ContextualBinding10 {
  public final TabFragmentInjector4 membersSource;

  public GroupMembersFragmentInjector6(AppComponent2 component,
      TabFragmentInjector4 membersSource) {
    // The component parameter is not stored; membersSource is the only field.
    this.membersSource = membersSource;
  }

  @Override public void a(Object fragment) {
    GroupMembersFragment groupMembersFragment = (GroupMembersFragment) fragment;
    membersSource.buildInjectorMap();
    throw null;
  }
}
