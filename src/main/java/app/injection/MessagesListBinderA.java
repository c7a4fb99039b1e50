/*
 * Binds a MessagesListFragment for ContextualBinding12 through a FragmentFactoryMap. Each bind
 * calls buildInjector and then throws.
 */
package app.injection;

import app.di.factory.ContextualBinding12;

import com.milalia.eptt.android.fragment.MessagesListFragment;

public final class MessagesListBinderA implements ContextualBinding12 {
  public MessagesListBinderA(AppComponent2 owner, FragmentFactoryMap action) {

    this.action = action;
  }

  @Override
  public final void bind(Object instance) {
    MessagesListFragment barg = (MessagesListFragment) instance;
    // An exception from buildInjector surfaces ahead of the throw, after the cast has already
    // succeeded.
    action.buildInjector();
    // Always fails with a NullPointerException.
    throw null;
  }

  public final FragmentFactoryMap action;
}
