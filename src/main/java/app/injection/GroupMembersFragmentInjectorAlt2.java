/*
 * Alternative GroupMembersFragment injector backed by a TabFragmentInjector2 source. It casts the
 * argument and then has that source build an injector map.
 */
package app.injection;

import app.di.factory.ContextualBinding10;
import com.milalia.eptt.android.fragment.GroupMembersFragment;

public final class GroupMembersFragmentInjectorAlt2 implements ContextualBinding10 {
  public final TabFragmentInjector2 membersSourceAlt;

  public GroupMembersFragmentInjectorAlt2(AppComponent2 component,
      TabFragmentInjector2 membersSourceAlt) {
    // Of the two constructor arguments, only membersSourceAlt is retained.
    this.membersSourceAlt = membersSourceAlt;
  }

  @Override public void a(Object fragment) {
    GroupMembersFragment groupMembersFragment = (GroupMembersFragment) fragment;
    membersSourceAlt.buildInjectorMap();
    throw null;
  }
}
