/*
 * Casts the inject argument to InCallScreenFragment and then has the TabFragmentInjector8 parent
 * run createFactoryMap, which pairs classes with the injector fields of that parent's own
 * component.
 */
package app.injection;

import app.di.factory.ContextualBinding11;
import com.milalia.eptt.android.fragment.InCallScreenFragment;

public final class InCallScreenFragmentInjector9 implements ContextualBinding11 {
  public final TabFragmentInjector8 parent;

  public InCallScreenFragmentInjector9(AppComponent2 component, TabFragmentInjector8 parent) {
    this.parent = parent;
  }

  @Override
  public void inject(Object instance) {
    InCallScreenFragment inCallScreenFragment = (InCallScreenFragment) instance;
    parent.createFactoryMap();
    throw null;
  }
}
