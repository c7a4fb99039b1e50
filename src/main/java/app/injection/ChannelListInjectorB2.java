/*
 * Keeps a TabFragmentInjector7 and, when a receives an Object, casts it to ChannelListFragment and
 * calls the helper's buildBindingMap; a different argument type fails the cast.
 */
package app.injection;

import com.milalia.eptt.android.fragment.ChannelListFragment;
import app.di.factory.ContextualBinding3;

public final class ChannelListInjectorB2 implements ContextualBinding3 {
  public final TabFragmentInjector7 helper;

  public ChannelListInjectorB2(AppComponent2 component, TabFragmentInjector7 helper) {
    this.helper = helper;
  }

  @Override
  public final void a(Object o) {
    ChannelListFragment instance = (ChannelListFragment) o;
    helper.buildBindingMap();
    throw null;
  }
}
