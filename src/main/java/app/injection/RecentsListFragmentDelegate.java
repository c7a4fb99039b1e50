/*
 * ContextualBinding7 implementation that keeps a TabFragmentMapInjectorAlt. injectMembers casts
 * its argument to RecentsListFragment, raising ClassCastException for other types, and then calls
 * buildMap on that dependency.
 */
package app.injection;

import app.di.factory.ContextualBinding7;
import com.milalia.eptt.android.fragment.RecentsListFragment;

public final class RecentsListFragmentDelegate implements ContextualBinding7 {

  public final TabFragmentMapInjectorAlt dependency;


  public RecentsListFragmentDelegate(
      AppComponent2 component, TabFragmentMapInjectorAlt dependency) {
    this.dependency = dependency;
  }

  @Override
  public void injectMembers(Object userInternalInstance) {
    RecentsListFragment fragment = (RecentsListFragment) userInternalInstance;
    dependency.buildMap();
    throw null;
  }
}
