/*
 * Pairs RecentsListFragment with a TabFragmentInjectorMapAltFactory: injectMembers casts its
 * argument to RecentsListFragment, then calls buildComponentMap on the factory kept by the
 * constructor.
 */
package app.injection;

import app.di.factory.ContextualBinding7;

import com.milalia.eptt.android.fragment.RecentsListFragment;

public final class RecentsListAdapterInjector implements ContextualBinding7 {
  public final TabFragmentInjectorMapAltFactory presenter;

  public RecentsListAdapterInjector(AppComponent2 appComponent, TabFragmentInjectorMapAltFactory presenter) {
    this.presenter = presenter;
  }

  @Override
  public void injectMembers(Object instance) {
    var fragment = (RecentsListFragment) instance;
    presenter.buildComponentMap();
    throw null;
  }
}
