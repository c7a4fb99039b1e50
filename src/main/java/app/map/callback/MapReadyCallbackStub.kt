package app.map.callback

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.widget.RelativeLayout
import app.googlemap.cluster.ClusterIconRenderer
import app.googlemap.cluster.PinClusterManager
import app.map.ClusterInfoWindowAdapter
import app.map.MapMarkerPresenter
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.maps.android.clustering.ClusterManager
import com.renvetro.eptt.android.R
import com.milalia.eptt.android.fragment.MapFragment
import com.milalia.eptt.android.googlemap.domain.MapPin
import com.milalia.eptt.jcommon.Debugger

/**
 * The map-ready callback the [MapFragment] hands to its SupportMapFragment: once the map arrives it
 * sets up the map of the fragment through the Maps SDK and android-maps-utils.
 */
class MapReadyCallbackStub(private val fragment: MapFragment) : OnMapReadyCallback {
    /**
     * A Resources.NotFoundException while styling keeps the default style.
     */
    override fun onMapReady(mapObject: GoogleMap) {
        // The cast throws if the fragment has no context. The later null checks on
        // fragment.context never see this case at this point.
        val context = fragment.context as Context
        MapsInitializer.initialize(context)

        // the map's own my-location button and map toolbar off
        mapObject.uiSettings.isMyLocationButtonEnabled = false
        mapObject.uiSettings.isMapToolbarEnabled = false

        // Resources.NotFoundException keeps the default style. A null context only logs and
        // skips the style.
        try {
            val styleContext = fragment.context
            if (styleContext != null) {
                mapObject.setMapStyle(MapStyleOptions.loadRawResourceStyle(styleContext, R.raw.map_style))
            } else {
                Debugger.w("MF", "Skip setMapStyleJson context=null")
            }
        } catch (e: Resources.NotFoundException) {
            // keep the default map style
        }

        val supportMapFragment = fragment.supportMapFragment
        if (supportMapFragment != null) {
            // Padding is converted from dp to pixels and truncated. At density 1.5, 10dp gives
            // 15px top and 9dp gives 13.5, so 13px right.
            val myLocationButton = supportMapFragment.view?.findViewById<View>(0x1)
            if (myLocationButton != null) {
                val padding10dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        10f, supportMapFragment.resources.displayMetrics)
                val padding9dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        9f, supportMapFragment.resources.displayMetrics)
                myLocationButton.setPadding(0, padding10dp.toInt(), padding9dp.toInt(), 0)
                // With other layout params the button keeps its place and only gets the
                // padding.
                if (myLocationButton.layoutParams is RelativeLayout.LayoutParams) {
                    // change position
                    val params = myLocationButton.layoutParams as RelativeLayout.LayoutParams
                    params.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                    params.addRule(RelativeLayout.ALIGN_PARENT_END)
                }
            }
        }

        mapObject.setLocationSource(fragment.locationState)
        mapObject.setOnMapLoadedCallback(fragment)

        // Both info windows must exist before they are handed to the map and wired into the
        // cluster manager below.
        fragment.mapUserInfoWindow = MapMarkerPresenter(fragment, fragment.orientationManager)
        val orientationManager = fragment.orientationManager
        fragment.mapClusterInfoWindow = ClusterInfoWindowAdapter(fragment, orientationManager)
        val userInfoWindow = fragment.mapUserInfoWindow
        mapObject.setOnInfoWindowCloseListener(userInfoWindow)

        val clusterManager = ClusterManager<MapPin>(fragment.context, mapObject)
        fragment.clusterManager = clusterManager
        val rendererContext = fragment.context
        // With no context, mapOptions keeps its previous value. If it was never set,
        // renderer!! below throws.
        if (rendererContext != null) {
            fragment.mapOptions = ClusterIconRenderer(rendererContext, mapObject, clusterManager)
        }
        // The manager detaches its current renderer from its listeners and marker
        // collections, installs this one, hands it its listeners and clusters again.
        clusterManager.renderer = fragment.mapOptions!!

        mapObject.setOnCameraIdleListener(fragment)
        // The manager is handed to the map only after the new renderer is installed.
        mapObject.setOnMarkerClickListener(clusterManager)
        mapObject.setOnInfoWindowClickListener(clusterManager)
        mapObject.setInfoWindowAdapter(clusterManager.markerManager)

        // The same windows go to the manager (which hands them on to its renderer) and to
        // each marker collection, so every path shows the same window.
        val clusterInfoWindow = fragment.mapClusterInfoWindow
        clusterManager.setOnClusterClickListener(clusterInfoWindow)
        clusterManager.setOnClusterInfoWindowClickListener(clusterInfoWindow)
        clusterManager.clusterMarkerCollection.setInfoWindowAdapter(clusterInfoWindow)
        clusterManager.setOnClusterItemClickListener(userInfoWindow)
        clusterManager.setOnClusterItemInfoWindowClickListener(userInfoWindow)
        clusterManager.markerCollection.setInfoWindowAdapter(userInfoWindow)

        // This runs after clusterManager and mapOptions are assigned, so the controller gets
        // the ones just built.
        fragment.clusterManagerController = PinClusterManager(
            fragment.clusterManager,
            fragment.mapOptions
        )

        mapObject.setContentDescription(fragment.getString(R.string.appium_map))

        // googleMap is set only after all setup, so the camera move runs on a configured map.
        fragment.googleMap = mapObject
        fragment.moveCameraToMapContext()

        Debugger.i("MF", "onMapReady")
    }
}
