/*
 * ContextualBinding12 implementation for MessagesListFragment built on a FragmentComponent:
 * injectMembers casts the argument to MessagesListFragment, failing with ClassCastException
 * otherwise, and then calls the component's buildClassMap.
 */
package app.injection;

import app.di.factory.ContextualBinding12;
import com.milalia.eptt.android.fragment.MessagesListFragment;

public final class MessagesListFragmentAltInjector implements ContextualBinding12 {
  public final FragmentComponent component;

  public MessagesListFragmentAltInjector(AppComponent2 appComponent, FragmentComponent component) {
    this.component = component;
  }

  @Override
  public final void injectMembers(Object instance) {
    MessagesListFragment fragment = (MessagesListFragment) instance;
    component.buildClassMap();
    throw null;
  }
}
