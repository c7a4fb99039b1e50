/*
 * ContextualBinding12 implementation for MessagesListFragment backed by a TabFragmentInjector8;
 * after casting its argument to MessagesListFragment, injectMembers has that component create its
 * factory map.
 */
package app.injection;

import app.di.factory.ContextualBinding12;
import com.milalia.eptt.android.fragment.MessagesListFragment;

public final class MessagesListFragmentInjector implements ContextualBinding12 {
  public final TabFragmentInjector8 component;

  public MessagesListFragmentInjector(AppComponent2 appComponent, TabFragmentInjector8 component) {
    this.component = component;
  }

  @Override
  public final void injectMembers(Object instance) {
    MessagesListFragment fragment = (MessagesListFragment) instance;
    component.createFactoryMap();
    throw null;
  }
}
