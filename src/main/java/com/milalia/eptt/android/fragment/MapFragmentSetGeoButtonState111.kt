/*
 * Restyles map pins and cluster markers to match the geo button state, where SELECTED sets the
 * target flag fsts to true and any other state sets it to false. It reads the map's visible bounds
 * and the controller's pins. It applies GoogleMapUtils.applyMarkerState to single pins whose look
 * needs changing, then to every member of each cluster marker before resetting that marker's icon.
 * Nothing is restyled when the map, its visible region or the controller context is null, but the
 * log line is always written.
 */
package com.milalia.eptt.android.fragment

import com.google.android.gms.maps.GoogleMap
import app.googlemap.cluster.ClusterIconRenderer
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.VisibleRegion
import com.milalia.eptt.android.googlemap.domain.MapContextEnum
import com.milalia.eptt.android.googlemap.domain.MapPin
import com.milalia.eptt.android.googlemap.viewmodel.MapViewModel.Listener.GeoButtonStateEnum
import com.milalia.eptt.jcommon.Debugger
import com.google.maps.android.clustering.Cluster
import kotlin.jvm.internal.Ref
import com.google.android.gms.maps.model.Marker
import util.GoogleMapUtils

class MapFragmentSetGeoButtonState111(
    private val fragment: MapFragment,
    private val bitmapsRef: Ref.ObjectRef<*>,
    private val state: GeoButtonStateEnum
) : Function0<Unit> {
    override fun invoke() {
        val map: GoogleMap? = fragment.googleMap
        val mapViewModel = fragment.mapViewModel
        // _mctx is only checked for null, because the pins are read through a separate path on the
        // controller.
        val _mctx: MapContextEnum? = mapViewModel.getController().getContext()
        val mapPins: Map<Int, MapPin>? =
            mapViewModel.controller.context.context.pins
        val vr: VisibleRegion? = if (map != null) map.projection.visibleRegion else null
        val bounds: LatLngBounds? = if (vr != null) vr.latLngBounds else null
        val localpindata: MutableList<MapPin?> =
            ArrayList()
        val c: Iterable<Marker>? =
            fragment.getClusterMarkers()
        // bitmapsRef must hold a HashMap here, or this cast throws ClassCastException, and the
        // same map is shared by every applyMarkerState call below.
        @Suppress("UNCHECKED_CAST")
        val bitmaps: HashMap<Any?, Any?> = bitmapsRef.element as HashMap<Any?, Any?>
        val fsts: Boolean = state == GeoButtonStateEnum.SELECTED
        val cir: ClusterIconRenderer? = fragment.mapOptions
        if (bounds != null && _mctx != null) {
            if (mapPins != null) {
                for (mp: MapPin in mapPins.values) {
                    val ll: LatLng? = GoogleMapUtils.toLatLng(mp.androidLocation)
                    // A pin counts as visible only if it has a valid location, converts to a
                    // non-null LatLng and lies inside the visible bounds.
                    val isInBounds: Boolean =
                        mp.hasValidLocation() && ll != null && bounds.contains(ll)
                    // Re-style visible pins with the wrong selection state and selected pins that are off-screen
                    if (isInBounds && mp.selected != fsts) {
                        GoogleMapUtils.applyMarkerState(mp, fsts, isInBounds, bitmaps, cir)
                        // localpindata only counts restyled single pins, for the log line at the
                        // end.
                        localpindata.add(mp)
                    } else if (!isInBounds && mp.selected) {
                        // Reached for off-screen pins still marked selected, whatever fsts is,
                        // while off-screen unselected pins are left untouched and not counted.
                        GoogleMapUtils.applyMarkerState(mp, fsts, isInBounds, bitmaps, cir)
                        localpindata.add(mp)
                    }
                }
            }
            if (c != null) {
                for (call: Marker in c) {
                    // Without the renderer, clusters cannot be resolved, so cluster markers are
                    // left as they are.
                    if (cir != null) {
                        val item: Cluster<MapPin>? = cir.getCluster(call)
                        if (item != null) {
                            // Only the cluster's centre is tested, so this one flag applies to
                            // every member pin even if some lie outside the view.
                            val allInBounds: Boolean = bounds.contains(
                                LatLng(
                                    item.getPosition().latitude,
                                    item.getPosition().longitude
                                )
                            )
                            val items: Iterable<MapPin>? = item.items
                            items?.forEach { pin ->
                                GoogleMapUtils.applyMarkerState(pin, fsts, allInBounds, bitmaps, cir)
                            }
                            // Runs for every resolved cluster, including one whose items are null.
                            call.setIcon(cir.getDescriptorForCluster(item))
                        }
                    }
                }
            }
        }

        // Written even when nothing was restyled, and pinSize excludes the cluster members
        // restyled above.
        Debugger.i(
            "MF",
            "setGeoButtonState state=" + state + " pinSize=" + localpindata.size
        )
    }
}
