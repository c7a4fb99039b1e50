/*
 * Groups markers in insertion order and holds the optional window adapter and listeners to which
 * MarkerEventDispatcher forwards events for markers it finds owned by this collection.
 */
package app.markers;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import r.d_2;

import util.c_2;
import util.e_2;
import util.g_2;

public final class MarkerCollection {
  public final d_2 manager;
  public final MarkerEventDispatcher dispatcher;
  public final LinkedHashSet markers;
  public y4.a_2 windowAdapter;
  public g_2 clickListener;
  public e_2 dragListener;
  public c_2 infoClickListener;

  public MarkerCollection(MarkerEventDispatcher dispatcher) {
    this.dispatcher = dispatcher;
    // Both fields hold the same dispatcher; manager is the d_2-typed reference used by clear.
    this.manager = dispatcher;
    this.markers = new LinkedHashSet<>();
  }

  public final void clear() {
    Set markers = this.markers;
    for (Object marker : markers) {
      this.manager.B(marker);
      ((Map) this.manager.c).remove(marker);
    }

    // Emptied only after the loop, since removing from the set while iterating it would throw
    // ConcurrentModificationException.
    markers.clear();
  }

  public final Collection getMarkers() {
    Collection markers = this.markers;
    return Collections.unmodifiableCollection(markers);
  }
}
