/*
 * Casts its argument to GroupMembersFragment and calls buildBindingMap on its
 * TabFragmentInjector13, the type TabFragmentInjectorFactory builds for index 8. Any other
 * argument type fails at the cast before that call.
 */
package app.injection;

import app.di.factory.ContextualBinding10;
import com.milalia.eptt.android.fragment.GroupMembersFragment;

public final class GroupMembersFragmentInjector implements ContextualBinding10 {
  public final TabFragmentInjector13 tabFragmentInjector;

  public GroupMembersFragmentInjector(AppComponent2 component,
      TabFragmentInjector13 tabFragmentInjector) {
    this.tabFragmentInjector = tabFragmentInjector;
  }

  @Override
  public void inject(Object instance) {
    GroupMembersFragment fragment = (GroupMembersFragment) instance;
    this.tabFragmentInjector.buildBindingMap();
    throw null;
  }
}
