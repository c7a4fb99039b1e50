/*
 * Keeps the ViewModelFactoryMapFull it is given and, when its a method receives a
 * ChannelListFragment as a plain Object, casts it and asks that helper to build its view-model
 * map.
 */
package app.injection;

import com.milalia.eptt.android.fragment.ChannelListFragment;
import app.di.factory.ContextualBinding3;

public final class ChannelListInjector6 implements ContextualBinding3 {
  public final ViewModelFactoryMapFull helper;

  public ChannelListInjector6(AppComponent2 component, ViewModelFactoryMapFull helper) {
    this.helper = helper;
  }

  @Override
  public final void a(Object o) {
    ChannelListFragment instance = (ChannelListFragment) o;
    helper.buildViewModelMap();
    throw null;
  }
}
