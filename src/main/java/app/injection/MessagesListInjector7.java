/*
 * Keeps the TabFragmentComponentLite from its constructor; injectMembers casts its argument to
 * MessagesListFragment, failing with ClassCastException on another class, then calls
 * createInjectorMap on that component.
 */
package app.injection;

import app.di.factory.ContextualBinding12;

import com.milalia.eptt.android.fragment.MessagesListFragment;

public final class MessagesListInjector7 implements ContextualBinding12 {
  public final TabFragmentComponentLite presenter;

  public MessagesListInjector7(AppComponent2 appComponent, TabFragmentComponentLite presenter) {
    this.presenter = presenter;
  }
  @Override
  public void injectMembers(Object instance) {
    var fragment = (MessagesListFragment) instance;
    presenter.createInjectorMap();
    throw null;
  }
}
