/*
 * Member injector for RecentsListFragment holding a TabFragmentInjector14 source. It casts the
 * argument, then has the source create its map factory.
 */
package app.injection;

import app.di.factory.ContextualBinding7;
import com.milalia.eptt.android.fragment.RecentsListFragment;

public final class RecentsListFragmentInjector2 implements ContextualBinding7 {
  public final TabFragmentInjector14 recentsSource;

  public RecentsListFragmentInjector2(AppComponent2 component,
      TabFragmentInjector14 recentsSource) {
    // Only recentsSource is stored; the component parameter is not used after construction.
    this.recentsSource = recentsSource;
  }

  @Override public void a(Object fragment) {
    RecentsListFragment recentsListFragment = (RecentsListFragment) fragment;
    recentsSource.createMapFactory();
    throw null;
  }
}
