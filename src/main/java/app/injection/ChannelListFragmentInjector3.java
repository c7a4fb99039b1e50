/*
 * Member injector for ChannelListFragment. It keeps the ViewModelFactoryMapPartial given to its
 * constructor and calls that object's buildViewModelMap each time injectMembers runs.
 */
package app.injection;

import app.di.factory.ContextualBinding3;

import com.milalia.eptt.android.fragment.ChannelListFragment;

public final class ChannelListFragmentInjector3 implements ContextualBinding3 {

  public final ViewModelFactoryMapPartial handler;

  public ChannelListFragmentInjector3(AppComponent2 component, ViewModelFactoryMapPartial handler) {
    this.handler = handler;
  }

  @Override
  public final void injectMembers(Object o) {
    // The cast runs before buildViewModelMap, so an argument that is not a ChannelListFragment
    // fails with ClassCastException and the map is never built.
    ChannelListFragment instance = (ChannelListFragment) o;
    handler.buildViewModelMap();
    // Always throws a NullPointerException.
    throw null;
  }
}
