/*
 * ContextualBinding7 implementation for RecentsListFragment over a FragmentComponent2:
 * injectMembers casts the argument to RecentsListFragment, failing with ClassCastException
 * otherwise, then calls buildInjectorMap on the component.
 */
package app.injection;

import app.di.factory.ContextualBinding7;
import com.milalia.eptt.android.fragment.RecentsListFragment;

public final class RecentsListFragmentAltInjector implements ContextualBinding7 {
  public final FragmentComponent2 component;

  public RecentsListFragmentAltInjector(AppComponent2 appComponent, FragmentComponent2 component) {
    this.component = component;
  }

  @Override
  public final void injectMembers(Object instance) {
    RecentsListFragment fragment = (RecentsListFragment) instance;
    component.buildInjectorMap();
    throw null;
  }
}
