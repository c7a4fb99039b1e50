/*
 * Second member injector bound to CreateGroupFragment; it casts the argument to that type and
 * ignores the component given at construction.
 */
package app.injection;

import app.di.factory.ContextualBinding19;
import com.milalia.eptt.android.fragment.CreateGroupFragment;

public final class CreateGroupFragmentInjectorAlt2 implements ContextualBinding19 {
  public CreateGroupFragmentInjectorAlt2(AppComponent2 component) {
  }

  @Override public void a(Object fragment) {
    CreateGroupFragment createGroupFragment = (CreateGroupFragment) fragment;
    throw null;
  }
}
