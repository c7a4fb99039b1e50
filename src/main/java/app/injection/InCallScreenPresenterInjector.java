/*
 * Keeps only the TabFragmentInjectorMapFactory from its constructor; injectMembers casts its
 * argument to InCallScreenFragment, then calls buildProviderMap on that factory.
 */
package app.injection;

import app.di.factory.ContextualBinding11;

import com.milalia.eptt.android.fragment.InCallScreenFragment;

public final class InCallScreenPresenterInjector implements ContextualBinding11 {

  public final TabFragmentInjectorMapFactory presenter;

  public InCallScreenPresenterInjector(AppComponent2 appComponent, TabFragmentInjectorMapFactory presenter) {
    this.presenter = presenter;
  }

  @Override
  public void injectMembers(Object instance) {
    var fragment = (InCallScreenFragment)instance;
    presenter.buildProviderMap();
    throw null;
  }
}
