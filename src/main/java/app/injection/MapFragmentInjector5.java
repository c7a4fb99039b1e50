/*
 * Bound under ContextualBinding23; a casts the given Object to MapFragment, failing with
 * ClassCastException otherwise.
 */
package app.injection;

import com.milalia.eptt.android.fragment.MapFragment;
import app.di.factory.ContextualBinding23;

public final class MapFragmentInjector5 implements ContextualBinding23 {
  public MapFragmentInjector5(AppComponent2 component) {
  }

  @Override
  public final void a(Object o) {
    MapFragment instance = (MapFragment) o;
    throw null;
  }
}
