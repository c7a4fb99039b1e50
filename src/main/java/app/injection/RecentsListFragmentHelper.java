/*
 * ContextualBinding7 implementation that keeps a TabFragmentInjector5. injectMembers casts its
 * argument to RecentsListFragment, raising ClassCastException for other types, and then calls
 * buildFragmentMap on that dependency.
 */
package app.injection;

import app.di.factory.ContextualBinding7;
import com.milalia.eptt.android.fragment.RecentsListFragment;

public final class RecentsListFragmentHelper implements ContextualBinding7 {
  public final TabFragmentInjector5 dependency;

  public RecentsListFragmentHelper(
      AppComponent2 component, TabFragmentInjector5 dependency) {
    this.dependency = dependency;
  }

  @Override
  public void injectMembers(Object userInternalInstance) {
    RecentsListFragment fragment = (RecentsListFragment) userInternalInstance;
    dependency.buildFragmentMap();
    throw null;
  }
}
