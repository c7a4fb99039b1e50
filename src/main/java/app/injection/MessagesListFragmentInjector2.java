/*
 * Member injector for MessagesListFragment backed by a TabFragmentInjector10 source. It casts the
 * argument, then calls the source's providerMap.
 */
package app.injection;

import app.di.factory.ContextualBinding12;
import com.milalia.eptt.android.fragment.MessagesListFragment;

public final class MessagesListFragmentInjector2 implements ContextualBinding12 {
  public final TabFragmentInjector10 messagesSource;

  public MessagesListFragmentInjector2(AppComponent2 component,
      TabFragmentInjector10 messagesSource) {
    // Only messagesSource is retained; the component parameter is dropped.
    this.messagesSource = messagesSource;
  }

  @Override public void a(Object fragment) {
    MessagesListFragment messagesListFragment = (MessagesListFragment) fragment;
    messagesSource.providerMap();
    throw null;
  }
}
