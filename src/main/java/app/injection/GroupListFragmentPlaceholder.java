/*
 * Holds a TabFragmentInjector7 and, on injectMembers, casts the GroupListFragment target, runs
 * buildBindingMap on that delegate and then throws NullPointerException; no fragment field is ever
 * assigned.
 */
package app.injection;

import app.di.factory.ContextualBinding9;
import com.milalia.eptt.android.fragment.GroupListFragment;

public final class GroupListFragmentPlaceholder implements ContextualBinding9 {
  public final TabFragmentInjector7 groupDelegate;

  public GroupListFragmentPlaceholder(AppComponent2 component, TabFragmentInjector7 groupDelegate) {

    this.groupDelegate = groupDelegate;
  }

  @Override
  public void injectMembers(Object target) {
    GroupListFragment instance = (GroupListFragment) target;
    groupDelegate.buildBindingMap();
    throw new NullPointerException();
  }
}
