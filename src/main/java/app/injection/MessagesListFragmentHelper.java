/*
 * ContextualBinding12 implementation that keeps a TabFragmentInjectorMap. injectMembers casts its
 * argument to MessagesListFragment, so other types raise ClassCastException, and then calls
 * buildInjectorMap on that map.
 */
package app.injection;

import app.di.factory.ContextualBinding12;
import com.milalia.eptt.android.fragment.MessagesListFragment;

public final class MessagesListFragmentHelper implements ContextualBinding12 {
  public final TabFragmentInjectorMap dependency;

  public MessagesListFragmentHelper(
      AppComponent2 component, TabFragmentInjectorMap dependency) {
    this.dependency = dependency;
  }

  @Override
  public void injectMembers(Object userInternalInstance) {
    MessagesListFragment fragment = (MessagesListFragment) userInternalInstance;
    dependency.buildInjectorMap();
    throw null;
  }
}
