/*
 * Casts the inject argument to InCallScreenFragment, then calls buildClassMap on the
 * FragmentComponent parent; the AppComponent2 given to the constructor is not retained.
 */
package app.injection;

import app.di.factory.ContextualBinding11;
import com.milalia.eptt.android.fragment.InCallScreenFragment;

public final class InCallScreenFragmentInjectorAlt implements ContextualBinding11 {
  public final FragmentComponent parent;

  public InCallScreenFragmentInjectorAlt(
      AppComponent2 component, FragmentComponent parent) {
    this.parent = parent;
  }

  @Override
  public void inject(Object instance) {
    InCallScreenFragment inCallScreenFragment = (InCallScreenFragment) instance;
    parent.buildClassMap();
    throw null;
  }
}
