/*
 * Binds a MessagesListFragment for ContextualBinding12 through a FragmentComponent2. Each bind
 * calls buildInjectorMap and then throws.
 */
package app.injection;

import app.di.factory.ContextualBinding12;

import com.milalia.eptt.android.fragment.MessagesListFragment;

public final class MessagesListBinderB implements ContextualBinding12 {
  public MessagesListBinderB(AppComponent2 owner, FragmentComponent2 action) {

    this.action = action;
  }

  @Override
  public final void bind(Object instance) {
    MessagesListFragment barg = (MessagesListFragment) instance;
    // An exception from buildInjectorMap surfaces ahead of the throw, after the cast has already
    // succeeded.
    action.buildInjectorMap();
    // Always fails with a NullPointerException.
    throw null;
  }

  public final FragmentComponent2 action;
}
