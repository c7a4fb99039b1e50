/*
 * Bound under ContextualBinding19; a casts its Object argument to CreateGroupFragment, so any
 * other type fails with ClassCastException.
 */
package app.injection;

import com.milalia.eptt.android.fragment.CreateGroupFragment;
import app.di.factory.ContextualBinding19;

public final class CreateGroupFragmentInjector11 implements ContextualBinding19 {
  public CreateGroupFragmentInjector11(AppComponent2 component) {
  }

  @Override
  public final void a(Object o) {
    CreateGroupFragment instance = (CreateGroupFragment) o;
    throw null;
  }
}
