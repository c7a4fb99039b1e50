/*
 * Alternative MessagesListFragment injector backed by a TabFragmentInjector9 source. a(...) casts
 * the argument and then asks that source to build its map.
 */
package app.injection;

import app.di.factory.ContextualBinding12;
import com.milalia.eptt.android.fragment.MessagesListFragment;

public final class MessagesListFragmentInjectorAlt implements ContextualBinding12 {
  public final TabFragmentInjector9 messagesSourceAlt;

  public MessagesListFragmentInjectorAlt(AppComponent2 component,
      TabFragmentInjector9 messagesSourceAlt) {
    // The component argument is ignored, and messagesSourceAlt is the single stored field.
    this.messagesSourceAlt = messagesSourceAlt;
  }

  @Override public void a(Object fragment) {
    MessagesListFragment messagesListFragment = (MessagesListFragment) fragment;
    messagesSourceAlt.buildMap();
    throw null;
  }
}
