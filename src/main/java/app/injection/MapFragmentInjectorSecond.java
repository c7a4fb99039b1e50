/*
 * Casts its argument to MapFragment, so other types raise ClassCastException, then throws
 * NullPointerException; no state is kept.
 */
package app.injection;

import app.di.factory.ContextualBinding23;
import com.milalia.eptt.android.fragment.MapFragment;

public final class MapFragmentInjectorSecond implements ContextualBinding23 {
  public MapFragmentInjectorSecond(AppComponent2 component) {
  }

  @Override
  public void a(Object instance) {
    MapFragment injectee = (MapFragment) instance;
    throw null;
  }
}
