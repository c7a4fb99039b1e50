/*
 * ContextualBinding11 implementation for InCallScreenFragment that keeps the TabFragmentFactoryMap
 * it receives; injectMembers casts its argument to InCallScreenFragment, so other types fail
 * there, then calls buildInjector on that map.
 */
package app.injection;

import app.di.factory.ContextualBinding11;
import com.milalia.eptt.android.fragment.InCallScreenFragment;

public final class InCallScreenFragmentInjector4 implements ContextualBinding11 {
  public final TabFragmentFactoryMap component;

  public InCallScreenFragmentInjector4(AppComponent2 appComponent, TabFragmentFactoryMap component) {
    this.component = component;
  }

  @Override
  public final void injectMembers(Object instance) {
    InCallScreenFragment fragment = (InCallScreenFragment) instance;
    component.buildInjector();
    throw null;
  }
}
