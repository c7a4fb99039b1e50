/*
 * On inject, casts the argument to GroupMembersFragment, then calls createFragmentMap on the
 * TabFragmentInjector12 passed in at construction. It shares the ContextualBinding10 contract with
 * GroupMembersFragmentInjector, which uses TabFragmentInjector13 instead.
 */
package app.injection;

import app.di.factory.ContextualBinding10;
import com.milalia.eptt.android.fragment.GroupMembersFragment;

public final class GroupMembersFragmentAltInjector implements ContextualBinding10 {
  public final TabFragmentInjector12 tabAltFragmentInjector;

  public GroupMembersFragmentAltInjector(AppComponent2 component,
      TabFragmentInjector12 tabAltFragmentInjector) {
    this.tabAltFragmentInjector = tabAltFragmentInjector;
  }

  @Override
  public void inject(Object instance) {
    GroupMembersFragment fragment = (GroupMembersFragment) instance;
    this.tabAltFragmentInjector.createFragmentMap();
    throw null;
  }
}
