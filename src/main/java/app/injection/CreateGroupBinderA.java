/*
 * Binds a CreateGroupFragment for ContextualBinding19, and its bind never returns normally.
 */
package app.injection;

import app.di.factory.ContextualBinding19;

import com.milalia.eptt.android.fragment.CreateGroupFragment;

public final class CreateGroupBinderA implements ContextualBinding19 {
  public CreateGroupBinderA(AppComponent2 owner) {

  }

  @Override
  public final void bind(Object instance) {
    // Any other argument type fails here with ClassCastException, before the throw.
    CreateGroupFragment barg = (CreateGroupFragment) instance;
    // Always fails with a NullPointerException.
    throw null;
  }
}
