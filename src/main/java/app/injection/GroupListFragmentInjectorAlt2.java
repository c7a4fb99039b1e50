/*
 * Alternative GroupListFragment injector backed by a TabFragmentMapInjectorAlt source. It casts
 * the argument and then has that source build its map.
 */
package app.injection;

import app.di.factory.ContextualBinding9;
import com.milalia.eptt.android.fragment.GroupListFragment;

public final class GroupListFragmentInjectorAlt2 implements ContextualBinding9 {
  public final TabFragmentMapInjectorAlt groupListSourceAlt;

  public GroupListFragmentInjectorAlt2(AppComponent2 component,
      TabFragmentMapInjectorAlt groupListSourceAlt) {
    // The component argument is discarded, and the tab source is the only retained state.
    this.groupListSourceAlt = groupListSourceAlt;
  }

  @Override public void a(Object fragment) {
    GroupListFragment groupListFragment = (GroupListFragment) fragment;
    groupListSourceAlt.buildMap();
    throw null;
  }
}
