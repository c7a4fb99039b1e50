/*
 * Member injector for GroupListFragment that holds a tab-level source. a(...) casts its argument,
 * then asks that source to build its fragment map.
 */
package app.injection;

import app.di.factory.ContextualBinding9;
import com.milalia.eptt.android.fragment.GroupListFragment;

public final class GroupListFragmentInjector5 implements ContextualBinding9 {
  public final TabFragmentInjector5 groupListSource;

  public GroupListFragmentInjector5(AppComponent2 component,
      TabFragmentInjector5 groupListSource) {
    // Only the tab source is kept; the component parameter is accepted but never stored.
    this.groupListSource = groupListSource;
  }

  @Override public void a(Object fragment) {
    GroupListFragment groupListFragment = (GroupListFragment) fragment;
    groupListSource.buildFragmentMap();
    throw null;
  }
}
