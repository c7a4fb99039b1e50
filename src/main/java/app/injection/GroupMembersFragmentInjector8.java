/*
 * On each injectMembers call the GroupMembersFragment target is cast,
 * membersHelper.buildProviderMap() runs, and NullPointerException is thrown, leaving every
 * fragment field unassigned; the component argument is not kept.
 */
package app.injection;

import app.di.factory.ContextualBinding10;
import com.milalia.eptt.android.fragment.GroupMembersFragment;

public final class GroupMembersFragmentInjector8 implements ContextualBinding10 {
  public final MapTabBindings membersHelper;

  public GroupMembersFragmentInjector8(AppComponent2 component, MapTabBindings membersHelper) {

    this.membersHelper = membersHelper;
  }

  @Override
  public void injectMembers(Object target) {
    GroupMembersFragment instance = (GroupMembersFragment) target;
    membersHelper.buildProviderMap();
    throw new NullPointerException();
  }
}
