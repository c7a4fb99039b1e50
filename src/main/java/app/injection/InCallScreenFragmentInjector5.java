/*
 * Member injector for InCallScreenFragment holding a TabFragmentMapInjector3 source. a(...) casts
 * the argument, then calls the source's createMapFactory.
 */
package app.injection;

import app.di.factory.ContextualBinding11;
import com.milalia.eptt.android.fragment.InCallScreenFragment;

public final class InCallScreenFragmentInjector5 implements ContextualBinding11 {
  public final TabFragmentMapInjector3 callSource;

  public InCallScreenFragmentInjector5(AppComponent2 component,
      TabFragmentMapInjector3 callSource) {
    // The component argument goes unused; callSource is the only field set.
    this.callSource = callSource;
  }

  @Override public void a(Object fragment) {
    InCallScreenFragment inCallScreenFragment = (InCallScreenFragment) fragment;
    callSource.createMapFactory();
    throw null;
  }
}
