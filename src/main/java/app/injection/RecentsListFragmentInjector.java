/*
 * ContextualBinding7 implementation for RecentsListFragment over a FragmentFactoryMap:
 * injectMembers casts the argument to RecentsListFragment, so other types fail there, then asks
 * the map to build its injector.
 */
package app.injection;

import app.di.factory.ContextualBinding7;
import com.milalia.eptt.android.fragment.RecentsListFragment;

public final class RecentsListFragmentInjector implements ContextualBinding7 {
  public final FragmentFactoryMap component;

  public RecentsListFragmentInjector(AppComponent2 appComponent, FragmentFactoryMap component) {
    this.component = component;
  }

  @Override
  public final void injectMembers(Object instance) {
    RecentsListFragment fragment = (RecentsListFragment) instance;
    component.buildInjector();
    throw null;
  }
}
