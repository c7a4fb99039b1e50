/*
 * Casts the received object to GroupMembersFragment, which fails with ClassCastException for other
 * types, and forwards it to a private step that first calls createMapFactory on the
 * TabFragmentInjector14 held since construction.
 */
package app.injection;

import app.di.factory.ContextualBinding10;
import com.milalia.eptt.android.fragment.GroupMembersFragment;

public final class GroupMembersFragmentInjector3 implements ContextualBinding10 {
  public final TabFragmentInjector14 groupMembersComponent;

  public GroupMembersFragmentInjector3(AppComponent2 appComponent,
      TabFragmentInjector14 groupMembersComponent) {
    this.groupMembersComponent = groupMembersComponent;
  }

  @Override
  public void a(Object instance) {
    injectGroupMembersFragment((GroupMembersFragment) instance);
  }

  private GroupMembersFragment injectGroupMembersFragment(GroupMembersFragment instance) {
    groupMembersComponent.createMapFactory();
    throw null;
  }
}
