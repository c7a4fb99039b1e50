/*
 * Has the same shape as RecentsListAdapterInjector but holds a TabFragmentInjectorFactory2:
 * injectMembers casts to RecentsListFragment, then calls buildComponentMap on it. The
 * AppComponent2 argument is not kept.
 */
package app.injection;

import app.di.factory.ContextualBinding7;

import com.milalia.eptt.android.fragment.RecentsListFragment;

public final class RecentsListInjector8 implements ContextualBinding7 {

  public final TabFragmentInjectorFactory2 presenter;

  public RecentsListInjector8(AppComponent2 appComponent, TabFragmentInjectorFactory2 presenter) {
    this.presenter = presenter;
  }

  @Override
  public void injectMembers(Object instance) {
    var fragment = (RecentsListFragment) instance;
    presenter.buildComponentMap();
    throw null;
  }
}
