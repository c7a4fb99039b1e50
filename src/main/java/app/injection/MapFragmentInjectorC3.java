/*
 * Third ContextualBinding23 implementation for MapFragment; a casts the argument, and any other
 * type throws ClassCastException.
 */
package app.injection;

import com.milalia.eptt.android.fragment.MapFragment;
import app.di.factory.ContextualBinding23;

public final class MapFragmentInjectorC3 implements ContextualBinding23 {
  public MapFragmentInjectorC3(AppComponent2 component) {
  }

  @Override
  public final void a(Object o) {
    MapFragment instance = (MapFragment) o;
    throw null;
  }
}
