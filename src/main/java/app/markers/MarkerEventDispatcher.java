/*
 * Receives marker events for a map and routes each one to the MarkerCollection that owns the
 * marker, found through the inherited field c used as a map; a marker with no owning collection,
 * or an owner lacking the matching adapter or listener, gets the default result.
 * MarkerCollection.clear calls B for each marker before that marker leaves c, E registers this
 * object for the map's events, and each remote call rethrows a RemoteException as the unchecked
 * RuntimeRemoteException.
 */
package app.markers;

import android.os.Parcel;
import android.os.RemoteException;
import android.support.v4.media.session.n_2;
import android.view.View;

import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.Map;

import r.d_2;

import maps.delegate.f_2;

import util.c_2;
import util.e_2;
import util.g_2;
import util.q_2;
import util.s_2;

import app.map.callback.p_2;

public final class MarkerEventDispatcher extends d_2 implements c_2, g_2, y4.a_2, e_2 {
  @Override
  public final void B(Object marker) {
    // The marker must be an a5.c_2, whose field a supplies the delegate.
    a5.c_2 mapMarker = (a5.c_2) marker;

    try {
      // keeps the RemoteException handler reachable
      if (false) {
        throw (RemoteException) null;
      }
      t4.a_2 delegate = (f_2) mapMarker.a;
      delegate.n(delegate.m(), 1);
    } catch (RemoteException e) {
      throw new RuntimeRemoteException(e);
    }
  }

  @Override
  public final void E() {
    // Does nothing while a is null; otherwise calls L, M and K on it with this, and in between
    // hands stubs built around this to the map delegate, first with 84 and then with 31.
    if (a != null) {
      ((n_2) a).L(this);
      n_2 map = (n_2) a;

      try {
        if (false) {
          throw (RemoteException) null;
        }
        t4.a_2 delegate = (p_2) map.b;
        s_2 stub = new s_2(this);
        Parcel parcel = delegate.m();
        w4.b_2.c(parcel, stub);
        delegate.n(parcel, 84);
      } catch (RemoteException e) {
        throw new RuntimeRemoteException(e);
      }

      ((n_2) a).M(this);
      map = (n_2) a;

      try {
        if (false) {
          throw (RemoteException) null;
        }
        t4.a_2 delegate = (p_2) map.b;
        q_2 stub = new q_2(this);
        Parcel parcel = delegate.m();
        w4.b_2.c(parcel, stub);
        delegate.n(parcel, 31);
      } catch (RemoteException e) {
        throw new RuntimeRemoteException(e);
      }

      ((n_2) a).K(this);
    }

  }

  @Override
  public final View a(a5.c_2 marker) {
    // Returns null when the marker has no owning collection or the collection has no window
    // adapter.
    MarkerCollection collection = (MarkerCollection) ((Map) c).get(marker);

    if (collection != null) {
      y4.a_2 windowAdapter = collection.windowAdapter;
      if (windowAdapter != null) {
        return windowAdapter.a(marker);
      }
    }

    return null;
  }

  @Override
  public final boolean b(a5.c_2 marker) {
    MarkerCollection collection = (MarkerCollection) ((Map) c).get(marker);

    if (collection != null) {
      g_2 clickListener = collection.clickListener;
      if (clickListener != null) {
        // Returns false when no owning collection or click listener is found.
        return clickListener.b(marker);
      }
    }

    return false;
  }

  @Override
  public final void d(a5.c_2 marker) {
    MarkerCollection collection = (MarkerCollection) ((Map) c).get(marker);

    if (collection != null) {
      // Drag events are dropped when the owning collection has no drag listener.
      e_2 dragListener = collection.dragListener;
      if (dragListener != null) {
        dragListener.d(marker);
      }
    }
  }

  public MarkerEventDispatcher(n_2 map) {
    super(map);
  }

  @Override
  public final void f(a5.c_2 marker) {
    MarkerCollection collection = (MarkerCollection) ((Map) c).get(marker);

    if (collection != null) {
      c_2 infoClickListener = collection.infoClickListener;
      if (infoClickListener != null) {
        // Info-window clicks are likewise dropped when no owning collection or listener exists.
        infoClickListener.f(marker);
      }
    }
  }

  @Override
  public final View g(a5.c_2 marker) {
    MarkerCollection collection = (MarkerCollection) ((Map) c).get(marker);

    if (collection != null) {
      y4.a_2 windowAdapter = collection.windowAdapter;
      if (windowAdapter != null) {
        return windowAdapter.g(marker);
      }
    }

    return null;
  }
}
