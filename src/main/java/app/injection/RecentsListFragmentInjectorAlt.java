/*
 * Alternative RecentsListFragment injector backed by a MainComponent. a(...) casts the argument,
 * then calls buildComponentMap on that source.
 */
package app.injection;

import app.di.factory.ContextualBinding7;
import com.milalia.eptt.android.fragment.RecentsListFragment;

public final class RecentsListFragmentInjectorAlt implements ContextualBinding7 {
  public final MainComponent recentsSourceAlt;

  public RecentsListFragmentInjectorAlt(AppComponent2 component,
      MainComponent recentsSourceAlt) {
    // The component argument is dropped, and recentsSourceAlt is the only retained reference.
    this.recentsSourceAlt = recentsSourceAlt;
  }

  @Override public void a(Object fragment) {
    RecentsListFragment recentsListFragment = (RecentsListFragment) fragment;
    recentsSourceAlt.buildComponentMap();
    throw null;
  }
}
