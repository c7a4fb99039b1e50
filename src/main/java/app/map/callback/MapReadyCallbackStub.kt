package app.map.callback

import android.content.Context
import android.content.res.Resources
import android.os.Parcel
import android.os.RemoteException
import android.util.TypedValue
import android.view.View
import android.widget.RelativeLayout
import app.googlemap.cluster.ClusterIconRenderer
import app.googlemap.cluster.PinClusterManager
import app.map.ClusterInfoWindowAdapter
import app.map.MapMarkerPresenter
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.renvetro.eptt.android.R
import com.milalia.eptt.android.fragment.MapFragment
import com.milalia.eptt.jcommon.Debugger
import maps.cluster.i_2
import f7.k_2
import t4.b_2
import util.l_2
import util.t_2
import util.v_2
import util.w_2
import util.x_2
import app.map.callback.p_2

/**
 * Binder stub of the map-ready callback: once the map delegate arrives it sets up the map of the [MapFragment].
 */
abstract class MapReadyCallbackStub : b_2("com.google.android.gms.maps.internal.IOnMapReadyCallback", 3) {
    /**
     * Only transaction code 1 is handled. Other codes return false so the base class can handle
     * them. A RemoteException during setup is rethrown as RuntimeRemoteException and skips writing
     * the reply.
     */
    final override fun n(code: Int, data: Parcel, reply: Parcel): Boolean {
        if (code == 1) {
            val callerBinder = data.readStrongBinder()
            // A null binder gives a null delegate. A local interface is used directly, otherwise
            // the binder is wrapped in a p_2 proxy.
            val remoteCallerInterface = if (callerBinder == null) {
                null
            } else {
                val localInterface =
                    callerBinder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate")
                if (localInterface is p_2) localInterface else p_2(callerBinder)
            }
            w4.b_2.a(data)
            // This stub must also be an l_2 whose c is a MapFragment, or the casts throw
            // ClassCastException.
            val callerFragment = this as l_2
            val mapObject = android.support.v4.media.session.n_2(remoteCallerInterface)
            val fragment = callerFragment.c as MapFragment
            // The cast throws if the fragment has no context. The later null checks on
            // fragment.context never see this case at this point.
            val context = fragment.context as Context
            MapFragment.mapsHelper.initialize(context)

            // UI setting 3 off
            val uiSettings = mapObject.B()
            try {
                val delegate = uiSettings.b as z4.n_2
                val parcel = delegate.m()
                parcel.writeInt(0)
                delegate.n(parcel, 3)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }

            // UI setting 18 off
            val uiSettings2 = mapObject.B()
            try {
                val delegate = uiSettings2.b as z4.n_2
                val parcel = delegate.m()
                parcel.writeInt(0)
                delegate.n(parcel, 18)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }

            // Resources.NotFoundException keeps the default style. A null context only logs and
            // skips the style.
            try {
                val styleContext = fragment.context
                if (styleContext != null) {
                    val mapStyleJson = MapStyleOptions.a(styleContext)
                    try {
                        val delegate = mapObject.b as p_2
                        val parcel = delegate.m()
                        w4.b_2.b(parcel, mapStyleJson)
                        val result = delegate.i(parcel, 91)
                        result.readInt()
                        result.recycle()
                    } catch (e: RemoteException) {
                        throw RuntimeRemoteException(e)
                    }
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

            val mapLocationSource = fragment.mapLocationSource
            try {
                val delegate = mapObject.b as p_2
                val mapLocationWrapper = w_2(mapLocationSource)
                val parcel = delegate.m()
                w4.b_2.c(parcel, mapLocationWrapper)
                delegate.n(parcel, 24)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }

            try {
                val delegate = mapObject.b as p_2
                val fragmentWrapper = v_2(fragment)
                val parcel = delegate.m()
                w4.b_2.c(parcel, fragmentWrapper)
                delegate.n(parcel, 42)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }

            // Both info windows must exist before they are wrapped for the map and wired into the
            // cluster manager below.
            fragment.mapUserInfoWindow = MapMarkerPresenter(fragment, fragment.orientationManager)
            val orientationManager = fragment.orientationManager
            fragment.mapClusterInfoWindow = ClusterInfoWindowAdapter(fragment, orientationManager)

            val mapUserInfoWindow = fragment.mapUserInfoWindow
            try {
                val delegate = mapObject.b as p_2
                val infoWindowWrapper = t_2(mapUserInfoWindow)
                val parcel = delegate.m()
                w4.b_2.c(parcel, infoWindowWrapper)
                delegate.n(parcel, 86)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }

            val clusterManager = i_2(fragment.context, mapObject)
            fragment.clusterManager = clusterManager
            val rendererContext = fragment.context
            // With no context, mapOptions keeps its previous value. If it was never set,
            // renderer!! below throws.
            if (rendererContext != null) {
                fragment.mapOptions = ClusterIconRenderer(rendererContext, mapObject, clusterManager)
            }
            val renderer = fragment.mapOptions

            // detach the current renderer from its listeners and marker collections
            val oldRenderer = clusterManager.e as k_2
            oldRenderer.p = null
            oldRenderer.r = null
            val clusterMarkers = clusterManager.c
            clusterMarkers.a()
            val markers = clusterManager.b
            markers.a()
            val oldRendererManager = (clusterManager.e as k_2).c
            val oldMarkers = oldRendererManager.b
            oldMarkers.e = null
            oldMarkers.c = null
            oldMarkers.d = null
            val oldClusterMarkers = oldRendererManager.c
            oldClusterMarkers.e = null
            oldClusterMarkers.c = null
            oldClusterMarkers.d = null

            // install the new renderer and hand it the manager's listeners
            clusterManager.e = renderer
            renderer!!.e()
            // These listeners are copied from the manager's current fields. Lines below then
            // overwrite both sides with the info windows.
            val currentRenderer = clusterManager.e as k_2
            currentRenderer.p = clusterManager.q
            currentRenderer.q = clusterManager.o
            val itemRenderer = clusterManager.e as k_2
            itemRenderer.r = clusterManager.n
            itemRenderer.s = clusterManager.p
            itemRenderer.t = null
            clusterManager.a()

            try {
                val delegate = mapObject.b as p_2
                val fragmentWrapper = x_2(fragment)
                val parcel = delegate.m()
                w4.b_2.c(parcel, fragmentWrapper)
                delegate.n(parcel, 99)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
            // The manager is handed to the map only after the new renderer is installed and
            // clusterManager.a() has run.
            mapObject.M(clusterManager)
            mapObject.L(clusterManager)
            mapObject.K(clusterManager.a)

            // The same windows go to the manager, its renderer and each marker collection, so
            // every path shows the same window.
            val clusterInfoWindow = fragment.mapClusterInfoWindow
            clusterManager.q = clusterInfoWindow
            val managerRenderer = clusterManager.e as k_2
            managerRenderer.p = clusterInfoWindow
            clusterManager.o = clusterInfoWindow
            managerRenderer.q = clusterInfoWindow
            clusterMarkers.f = clusterInfoWindow
            val userInfoWindow = fragment.mapUserInfoWindow
            clusterManager.n = userInfoWindow
            managerRenderer.r = userInfoWindow
            clusterManager.p = userInfoWindow
            managerRenderer.s = userInfoWindow
            markers.f = userInfoWindow

            // This runs after clusterManager and mapOptions are assigned, so the controller gets
            // the ones just built.
            fragment.clusterManagerController = PinClusterManager(
                fragment.clusterManager,
                fragment.mapOptions
            )

            val mapDescription = fragment.getString(R.string.appium_map)
            try {
                val delegate = mapObject.b as p_2
                val parcel = delegate.m()
                parcel.writeString(mapDescription)
                delegate.n(parcel, 61)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }

            // googleMap is set only after all setup, so the camera move runs on a configured map.
            fragment.googleMap = mapObject
            fragment.moveCameraToMapContext()

            Debugger.i("MF", "onMapReady")

            // writeNoException followed by true marks the transaction as handled.
            reply.writeNoException()
            return true
        }
        return false
    }
}
