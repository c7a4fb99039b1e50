/*
 * Binds a RecentsListFragment for ContextualBinding7 through a FragmentInjectorComponent. Each
 * bind calls createInjectorMap and then throws.
 */
package app.injection;

import app.di.factory.ContextualBinding7;

import com.milalia.eptt.android.fragment.RecentsListFragment;

public final class RecentsListBinderB implements ContextualBinding7 {
  public RecentsListBinderB(AppComponent2 owner, FragmentInjectorComponent action) {

    this.action = action;
  }

  @Override
  public final void bind(Object instance) {
    RecentsListFragment barg = (RecentsListFragment) instance;
    // An exception from createInjectorMap surfaces ahead of the throw, after the cast to
    // RecentsListFragment has already succeeded.
    action.createInjectorMap();
    // Always fails with a NullPointerException.
    throw null;
  }

  public final FragmentInjectorComponent action;
}
