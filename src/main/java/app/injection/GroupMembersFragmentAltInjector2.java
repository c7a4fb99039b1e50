/*
 * The cast in injectMembers makes a non-GroupMembersFragment argument fail with ClassCastException
 * before the component is touched; only after that does it ask the stored
 * FragmentInjectorComponent to create its injector map.
 */
package app.injection;

import app.di.factory.ContextualBinding10;
import com.milalia.eptt.android.fragment.GroupMembersFragment;

/**
 * Injects GroupMembersFragment instances through the FragmentInjectorComponent component supplied at
 * construction.
 */
public final class GroupMembersFragmentAltInjector2 implements ContextualBinding10 {
  public final FragmentInjectorComponent component;

  public GroupMembersFragmentAltInjector2(AppComponent2 appComponent, FragmentInjectorComponent component) {
    this.component = component;
  }

  @Override
  public final void injectMembers(Object instance) {
    GroupMembersFragment fragment = (GroupMembersFragment) instance;
    component.createInjectorMap();
    throw null;
  }
}
