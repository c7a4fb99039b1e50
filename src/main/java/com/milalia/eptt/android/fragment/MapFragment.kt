/*
 * Hosts a Google map inside a child SupportMapFragment and draws the pins of the current map
 * context onto it, using a cluster manager. Lifecycle callbacks drive it: onResume wires listeners
 * and LiveData observers, then resumeMap checks Play Services and requests or reuses the map;
 * onPause removes the observers and pauseMap clears the map state. Drawing always goes through
 * drawOnMap. When the map is not ready, drawOnMap only sets the redraw flag, and redrawOnMap later
 * replays the whole context once the map is loaded and visible. The flags googleMap, mapShown,
 * mapLoaded and redraw are shared by these methods, and most methods that touch them are
 * synchronized on this fragment.
 */
package com.milalia.eptt.android.fragment

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import callui.displayName
import app.googlemap.cluster.PinClusterManager
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.renvetro.eptt.android.R
import com.milalia.eptt.android.common.ui.ParticipantNames
import com.milalia.eptt.android.di.base.BaseFragment
import com.milalia.eptt.android.googlemap.domain.LocationUseCase
import com.milalia.eptt.android.googlemap.domain.MapContextEnum
import com.milalia.eptt.android.googlemap.domain.MapPin
import com.milalia.eptt.android.googlemap.domain.MapView
import com.milalia.eptt.android.googlemap.domain.TrackingUseCase
import com.milalia.eptt.android.googlemap.viewmodel.MapViewModel
import com.milalia.eptt.android.gps.location.BackgroundLocationClient
import ui.tab.OrientationManager
import com.milalia.eptt.android.viewmodel.TabViewModel
import com.milalia.eptt.core.common.GroupList
import com.milalia.eptt.core.platform.DebugLogger
import com.milalia.eptt.jcommon.Debugger
import app.compat.DrawableLoader
import app.databinding.MapLayoutBinding as MapFragBinding
import app.state.EventLoggerUseCase
import app.googlemap.cluster.ClusterIconRenderer
import app.map.ClusterInfoWindowAdapter
import app.map.MapMarkerPresenter
import app.call.modes.ContactsCallMode
import app.call.modes.MapCallHost
import app.map.state.MapViewModel as MapContextViewModel
import app.map.state.ViewStateHolder
import app.map.state.MapConfigStateEvent as MapViewSettings
import app.googlemap.state2.LocationState
import util.GoogleMapUtils
import app.map.callback.MapReadyCallbackStub
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.common.GoogleApiAvailability
import app.viewstate.MapViewState
import app.injection.ChatServiceConnection
import com.google.maps.android.clustering.ClusterManager
import app.call.ErrorEvent
import com.milalia.eptt.android.viewState.ViewState
import kotlin.math.min

/**
 * As a MapCallHost it is handed to the call mode as mapView in attachMapFragment, and that link is
 * cleared again in onDestroyView.
 */
class MapFragment : BaseFragment(MapViewState), MapCallHost, ViewStateHolder,
    GoogleMap.OnMapLoadedCallback, OnMapReadyCallback, GoogleMap.OnCameraIdleListener {

    /**
     * These lateinit fields are read without isInitialized checks, so they must be assigned before
     * the lifecycle methods that use them run.
     */
    lateinit var trackingUseCase: TrackingUseCase
    lateinit var originateCallMaps: ContactsCallMode
    lateinit var eventLogger: EventLoggerUseCase

    lateinit var binding: MapFragBinding
    /**
     * onCameraIdle reads this without a check, so it must be initialized before the map reports
     * its first idle camera.
     */
    internal lateinit var clusterManager: ClusterManager<MapPin>
    /**
     * Its markers map, keyed by userId, is this fragment's record of which pins are drawn. Some
     * readers guard with isInitialized; addPin, hidePins and pauseMap do not.
     */
    lateinit var clusterManagerController: PinClusterManager

    /**
     * Set in onViewCreated only when an activity is attached, so these are shared with anything
     * else that asks the activity's provider.
     */
    private lateinit var tabViewModel: TabViewModel
    lateinit var mapViewModel: MapViewModel
    lateinit var showMapViewModel: MapContextViewModel

    /**
     * Holds the child map fragment that attachMapFragment found or created; resumeMap requests the
     * map from it.
     */
    internal var supportMapFragment: SupportMapFragment? = null
    lateinit var mapUserInfoWindow: MapMarkerPresenter
    lateinit var mapClusterInfoWindow: ClusterInfoWindowAdapter
    /**
     * When null, resumeMap asks the SDK for the map again. pauseMap resets it to null, so every
     * resume after a pause goes through getMapAsync.
     */
    var googleMap: GoogleMap? = null
    /**
     * Receives the cluster zoom threshold, the current context and the camera zoom limits from
     * setContextData and updateMapSettings. Every write is skipped while this is null.
     */
    var mapOptions: ClusterIconRenderer? = null
    /**
     * The last idle camera position whose target had non-zero latitude and longitude.
     * saveCameraPosition hands it to the controller.
     */
    var cameraPosition: CameraPosition? = null
    /**
     * mapShown is one of the conditions in isMapReady. mapLoaded is only set and cleared in this
     * file.
     */
    var mapLoaded = false
    var mapShown = false
    /**
     * Set when drawOnMap skips a drawing; redrawOnMap clears it when it replays the context.
     */
    var redraw = false
    /**
     * Becomes true when a context change arrives while the fragment is hidden or the map is not
     * ready; pauseMap clears it.
     */
    private var pendingContext: Boolean = false
    /**
     * Makes the "no locations" message appear at most once between re-arms. resumeMap and
     * mapContextChanged re-arm it.
     */
    private var noLocationsPending: Boolean = false
    /**
     * Both paddings are recomputed on each resumeMap that finds Play Services available.
     */
    private var bottomPadding: Int = 0
    private var topPadding: Int = 0
    /** The map's my-location source: the own location the tracking updates fill in. */
    lateinit var locationState: LocationState
    /**
     * Pairs are kept so onPause can remove exactly the observers that onResume added, which stops
     * a second resume from registering duplicates.
     */
    private val resumedObservers = ArrayList<Pair<LiveData<Any?>, Observer<Any?>>>()

    /** Observes the view model's data from onResume until onPause removes the observer again. */
    @Suppress("UNCHECKED_CAST")
    private fun observeWhileResumed(data: LiveData<*>, handler: (Any?) -> Unit) {
        // The unchecked cast lets LiveData of any element type share one list; each handler casts
        // the value back itself.
        val live = data as LiveData<Any?>
        val observer = Observer<Any?> { handler(it) }
        // The observer is tied to viewLifecycleOwner, so it is also dropped if the view is
        // destroyed before onPause removes it.
        live.observe(viewLifecycleOwner, observer)
        resumedObservers.add(Pair(live, observer))
    }

    /** Sets up the map of this fragment once the SDK hands it over. */
    override fun onMapReady(map: GoogleMap) {
        // The setup is delegated to a helper built around this fragment.
        MapReadyCallbackStub(this).onMapReady(map)
    }

    /** As resumeMap does for a map already held: loaded, shown, and any skipped drawing replayed. */
    override fun onMapLoaded() {
        // Both flags must be set before redrawOnMap, because the drawing it triggers checks
        // isMapReady, which needs mapShown.
        mapLoaded = true
        mapShown = true
        redrawOnMap()
    }

    override fun onStart() {
        Debugger.i(TAG, "onStart $this")
        super.onStart()
    }

    override fun onStop() {
        Debugger.i(TAG, "onStop $this")
        super.onStop()
    }

    override fun onDestroyView() {
        Debugger.i(TAG, "onDestroyView $this")
        // Clears the back-reference that attachMapFragment set, so the call mode no longer points
        // at this fragment once its view is gone.
        originateCallMaps.mapView = null
        binding.T()
        super.onDestroyView()
    }

    override fun onDetach() {
        Debugger.i(TAG, "onDetach $this")
        super.onDetach()
    }

    override fun onAttach(context: Context) {
        Debugger.i(TAG, "onAttach $this")
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context?.let {
            // attachMapFragment initializes the maps SDK again later; this earlier call runs only
            // when a context is already attached.
            MapsInitializer.initialize(it)
        }
    }

    override fun onDestroy() {
        Debugger.i(TAG, "onDestroy $this")
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MapFragBinding.inflate(inflater, container, false)
        // Bound views follow the view lifecycle, not the fragment's, so they stop updating once
        // the view is destroyed.
        binding.setLifecycleOwner(viewLifecycleOwner)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Debugger.i(TAG, "onViewCreated $this v=$view")
        super.onViewCreated(view, savedInstanceState)
        activity?.let { activity ->
            tabViewModel = ViewModelProvider(activity, viewModelFactory)[TabViewModel::class.java]
            mapViewModel = ViewModelProvider(activity, viewModelFactory)[MapViewModel::class.java]
            showMapViewModel = ViewModelProvider(activity, viewModelFactory)[MapContextViewModel::class.java]
        }
        // Runs after the view models are fetched. It also sets the call mode's mapView.
        attachMapFragment()
    }

    override fun onResume() {
        Debugger.i(TAG, "onResume $this")
        super.onResume()
        Q0(true)
        val viewModel = mapViewModel
        // Both use cases report to the same controller. They are wired before the observers and
        // the context setup below, so their callbacks have a target.
        viewModel.mapUseCase.listener = viewModel.controller
        val mapController = viewModel.controller
        viewModel.locationUseCase.apply {
            listener = mapController
            attachListener()
            // The shown map tracks its user in real time: each fix reaches it unthrottled
            startRealTimeTracking()
        }
        // Cleared again in onPause, so the view model only holds this fragment while it is
        // resumed.
        viewModel.viewState = this
        // Each observer is registered again on every resume. This is safe only because onPause
        // removes the whole list.
        observeWhileResumed(viewModel.contextSelected) { MapFragmentInitMapViewModel1(this)(it as MapContextEnum?) }
        observeWhileResumed(viewModel.currentContext) { MapFragmentInitMapViewModel2(this)(it as MapContextEnum?) }
        observeWhileResumed(viewModel.mapContextUpdates) { MapFragmentInitMapViewModel3(this)(it as MapContextEnum?) }
        observeWhileResumed(viewModel.contextClosed) { MapFragmentInitMapViewModel5(this)(it as MapContextEnum) }
        observeWhileResumed(viewModel.contextRefresh) { MapFragmentInitMapViewModel6(this)(it as MapContextEnum) }
        observeWhileResumed(viewModel.messageEvent) { MapFragmentInitMapViewModel8(this)(it as ErrorEvent) }
        observeWhileResumed(viewModel.progressVisible) { MapFragmentInitMapViewModel9(this)(it as Boolean) }
        observeWhileResumed(viewModel.loadingVisible) { MapFragmentInitMapViewModel10(this)(it as Boolean?) }
        observeWhileResumed(viewModel.mapDetailsState) { MapFragmentInitMapViewModel11(this)(it as MapViewSettings) }
        // The zoom and the results count both come here; neither value is read.
        observeWhileResumed(viewModel.zoomLevel) { MapFragmentInitMapViewModel12(this)(null) }
        observeWhileResumed(viewModel.geoButtonState) { MapFragmentInitMapViewModel13(this)(it as MapViewModel.Listener.GeoButtonStateEnum?) }
        observeWhileResumed(viewModel.pinsToShow) { MapFragmentInitMapViewModel14(this)(it as MapContextEnum?) }
        observeWhileResumed(viewModel.trackMeButtonState) { MapFragmentInitMapViewModel15(this)(it as LocationUseCase.Listener.TrackMeButtonStateEnum?) }
        observeWhileResumed(viewModel.participantUpdate) { MapFragmentInitMapViewModel16(this)(it as MapPin) }
        observeWhileResumed(viewModel.borderState) { MapFragmentInitMapViewModel17(this)(it as MapViewModel.Listener.BorderStateEnum) }
        // Any change to the own participant redraws the self pin; the posted value itself is
        // ignored and read back in addSelfPin.
        observeWhileResumed(viewModel.participantState) { addSelfPin() }
        observeWhileResumed(callViewModel.viewStateLiveData) { MapFragmentInitMapViewModel18(this)(it as ViewState?) }
        // The context is applied only after all observers exist, so any value that setMapContext
        // posts reaches them.
        val setupContext = viewModel.controller.context
        Debugger.i("MVM", "setup context=$setupContext")
        viewModel.mapUseCase.setMapContext(setupContext)
        DebugLogger.event("MAP CONTEXT=${mapViewModel.controller.context}")
        // resumeMap runs last because it relies on the listeners and the context set above.
        resumeMap()
    }

    override fun onPause() {
        Debugger.i(TAG, "onPause $this")
        super.onPause()
        val viewModel = mapViewModel
        // The view state and observers are detached before pauseMap, so no view-model update lands
        // on a map that is being torn down.
        viewModel.viewState = null
        resumedObservers.forEach { (data, observer) -> data.removeObserver(observer) }
        resumedObservers.clear()
        pauseMap()
    }

    private fun pauseMap() {
        // synchronized(this) uses the same monitor as the @Synchronized methods, so a pause cannot
        // interleave with drawOnMap, redrawOnMap or showContext.
        synchronized(this) {
            Debugger.i(TAG, "pauseMap isVisible=${isVisible} map=${googleMap} mapShown=$mapShown mapLoaded=$mapLoaded redraw=$redraw")
            // Releases the map wake lock that resumeMap takes.
            orientationManager.setScreenUnlock(false, OrientationManager.Companion.WakeLockEnum.MAP)
            mapViewModel.controller.pause()
            mapViewModel.controller.detachMapListener()
            // The camera is saved while googleMap is still set, because saveCameraPosition passes
            // the map to the controller.
            saveCameraPosition()
            // The drawn pins are hidden from a snapshot of the markers map. If the map is not
            // ready the hide is skipped, and the redraw flag it sets is reset a few lines below.
            drawOnMap({
                hidePins(ArrayList(clusterManagerController.markers.values))
            }, true)
            pendingContext = false
            mapLoaded = false
            mapShown = false
            redraw = false
            // With googleMap null, the next resumeMap calls getMapAsync, and drawing stays skipped
            // until the map returns.
            googleMap = null
        }
    }

    fun resumeMap() {
        Debugger.i(TAG, "resumeMap isVisible=${isVisible} map=${googleMap} mapShown=$mapShown mapLoaded=$mapLoaded redraw=$redraw")
        // Besides answering, this call may show a Play Services error dialog or a confirm dialog.
        val playServicesConnected = checkGooglePlayServices()
        // Re-arms the one-time "no locations" message for the next empty context.
        noLocationsPending = true
        // INVISIBLE rather than GONE keeps the frame's layout space, so a later resume can show it
        // again in place.
        binding.mapFrame.visibility = if (playServicesConnected) View.VISIBLE else View.INVISIBLE
        if (playServicesConnected) {
            // bottomPadding is the marker base image's height, or 0 when there are no user icons,
            // capped at 40% of the screen height. For example, a 120 px marker on a 2000 px screen
            // gives min(120, 800) = 120.
            bottomPadding = context?.resources?.displayMetrics?.let { displayMetrics ->
                val markerHeight = if (ClusterIconRenderer.userIcons.isNotEmpty()) {
                    context?.let {
                        DrawableLoader.getDrawable(it, R.drawable.eptt_marker_base)?.intrinsicHeight ?: 0
                    } ?: 0
                } else {
                    0
                }
                min(markerHeight.toDouble(), displayMetrics.heightPixels * .4).toInt()
            } ?: 0
            // topPadding is the frame's on-screen y offset, capped at 40% of the screen width. For
            // example, y = 210 on a 1080 px wide screen gives min(432, 210) = 210.
            topPadding = context?.resources?.displayMetrics?.let { displayMetrics ->
                val location = IntArray(2)
                binding.mapFrame.getLocationOnScreen(location)
                min(displayMetrics.widthPixels * .4, location[1].toDouble()).toInt()
            } ?: 0
        }
        if (googleMap == null) {
            // If no child map fragment exists, no map is requested and googleMap stays null.
            supportMapFragment?.let { fragment ->
                if (Looper.getMainLooper() != Looper.myLooper()) {
                    throw IllegalStateException("getMapAsync must be called on the main thread.")
                }
                // The SDK calls onMapReady once the map fragment's map exists, at once if it
                // already does.
                fragment.getMapAsync(this)
            }
        } else if (isVisible) {
            mapLoaded = true
            mapShown = true
            redrawOnMap()
        }

        // Mirrors the controller.pause() in pauseMap.
        mapViewModel.controller.resume()

        // Force wake lock
        orientationManager.setScreenUnlock(true, OrientationManager.Companion.WakeLockEnum.MAP)
    }

    /**
     * When the camera settles, the position is stored and the menu and cluster zoom settings are
     * refreshed.
     */
    override fun onCameraIdle() {
        googleMap?.let {
            val cameraPos = it.cameraPosition
            val target = cameraPos.target
            val latitude = target.latitude
            val longitude = target.longitude
            val zoom = cameraPos.zoom
            Debugger.s(
                TAG,
                "processCameraPosition lat=$latitude lng=$longitude zoom=$zoom"
            )
            // A target with zero latitude or zero longitude is treated as unset. Such a position
            // is neither stored nor saved.
            if (target.latitude != 0.0 && longitude != 0.0) {
                cameraPosition = CameraPosition(target, zoom,
                    cameraPos.tilt, cameraPos.bearing
                )
                saveCameraPosition()
                setMarkerDependentButtons()
                updateMapSettings()
            }
        }
        // This is forwarded even when googleMap is null, so the cluster manager can re-cluster for
        // the settled camera.
        clusterManager.onCameraIdle()
    }

    /**
     * This replays only when an earlier drawOnMap was skipped. It rebuilds the whole context
     * instead of the skipped lambdas, which are not kept.
     */
    @Synchronized
    fun redrawOnMap() {
        Debugger.i(TAG, "redrawOnMap isVisible=${isVisible} map=${googleMap} mapShown=$mapShown mapLoaded=$mapLoaded redraw=$redraw")
        if (redraw && isVisible) {
            redraw = false
            // mapContextChanged runs first: it hides the drawn markers and moves the camera.
            // showContext then draws the border, the self pin and the context pins.
            mapViewModel.controller.context.also {
                mapContextChanged(it)
                showContext(it)
            }
            mapViewModel.controller.refreshMap()
        }
    }

    @Synchronized
    fun drawOnMap(bitmap: () -> Unit, oneClick: Boolean) {
        if (isMapReady()) {
            mapViewModel.controller.context.context.runLocked {
                MapFragmentDrawOnMap1(bitmap, oneClick, this)()
            }
        } else {
            Debugger.i(TAG, "Skip drawOnMap isVisible=${isVisible} map=${googleMap} mapShown=$mapShown mapLoaded=$mapLoaded redraw=$redraw")
            redraw = true
        }
    }

    /**
     * Returns true when the pin was added or updated. A pin without a valid location, or a pin in
     * the transmit-call context whose participant state is not 2, is instead removed if it is
     * drawn, and false is returned.
     */
    fun addPin(pin: MapPin): Boolean {
        var result = false
        if (pin.hasValidLocation()) {
            if (mapViewModel.controller.context != MapContextEnum.CURRENT_SELECTED_TX_CALL || pin.participant.state == 2) {
                val controller = clusterManagerController
                val manager = controller.clusterManager
                val algorithm = manager.algorithm
                // Each algorithm call runs under the algorithm's own lock, because the cluster
                // manager may read the same item set from another thread.
                algorithm.lock()
                try {
                    result = algorithm.addItem(pin)
                } finally {
                    algorithm.unlock()
                }
                // addItem returns false when the pin is already present, so the pin is then
                // updated in place. Either success refreshes its marker.
                if (!result) {
                    val retryAlgorithm = manager.algorithm
                    retryAlgorithm.lock()
                    try {
                        result = retryAlgorithm.updateItem(pin)
                    } finally {
                        retryAlgorithm.unlock()
                    }
                }
                if (result) {
                    controller.updateMarker(pin)
                    // markers holds one pin per userId, and a later pin replaces the earlier
                    // one. hidePins and mapContextChanged rely on this map to know what is
                    // currently drawn.
                    controller.markers[pin.participant.userId] = pin
                }
                Debugger.sv(TAG, "addPin: name=${pin.participant.name} result=$result")
                return result
            }
        }
        if (clusterManagerController.markers.containsKey(pin.participant.userId)) {
            val removed = clusterManagerController.removePin(pin)
            Debugger.sv(TAG, "addPin: name=${pin.participant.name} result=$removed remove")
        }
        return result
    }

    /**
     * Moves the camera to fit every context pin with a valid location, plus every marker and
     * cluster marker currently drawn. It returns early for a null context or a context with no
     * pins.
     */
    fun showAllPinsOnScreen(mapContext: MapContextEnum?) {
        if (mapContext == null) {
            return
        }
        if (mapContext.context.pins.isEmpty()) {
            Debugger.w(
                TAG,
                "showAllPinsOnScreen no pins in context"
            )
            return
        }
        val pins = mapContext.context.pins
        val secondaryPins: ArrayList<Marker>? =
            if (::clusterManagerController.isInitialized) {
                val manager = clusterManagerController.clusterManager
                manager.markerCollection.markers.toCollection(ArrayList()).apply {
                    addAll(manager.clusterMarkerCollection.markers)
                }
            } else {
                null
            }
        val bounds = LatLngBounds.Builder()
        var screenDataAdded = false
        if (!pins.isNullOrEmpty()) {
            pins.entries.forEach {
                if (it.value.hasValidLocation())
                    it.value.androidLocation?.also { location ->
                        val locationBounds = GoogleMapUtils.toLatLng(location)
                        if (locationBounds != null) {
                            bounds.include(locationBounds)
                            screenDataAdded = true
                        }
                    }
            }
        }
        secondaryPins?.forEach {
            bounds.include(it.position)
            screenDataAdded = true
        }
        // LatLngBounds.Builder.build throws when nothing was included, so the bounds are built
        // only after at least one point was added.
        val screenPins: LatLngBounds? = if (screenDataAdded) bounds.build() else null
        val pinOnScreen = screenPins?.let {
            // Any track-me state other than NORMAL is reset before the camera moves to the bounds.
            if (mapViewModel.trackMeButtonState.value != LocationUseCase.Listener.TrackMeButtonStateEnum.NORMAL) {
                mapViewModel.controller.resetTrackMeState()
            }
            try {
                // The padding-only form of newLatLngBounds needs the map view already laid out.
                // The fallback passes the screen width and height itself, with topPadding as the
                // padding.
                googleMap?.moveCamera(
                    CameraUpdateFactory.newLatLngBounds(
                        it,
                        bottomPadding
                    )
                )
            } catch (e1: Exception) {
                Debugger.w(
                    TAG,
                    "Fail showAllPinsOnScreen ${e1} mapContext=${mapContext} isVisible=${isVisible} map=${googleMap} mapShown=$mapShown mapLoaded=$mapLoaded redraw=$redraw"
                )
                try {
                    context?.resources?.displayMetrics?.let { displayMetrics ->
                        googleMap?.moveCamera(
                            CameraUpdateFactory.newLatLngBounds(
                                it,
                                displayMetrics.widthPixels,
                                displayMetrics.heightPixels,
                                topPadding
                            )
                        )
                    }
                } catch (e2: Exception) {
                    Debugger.w(
                        TAG,
                        "Fail showAllPinsOnScreen bounded ${e2} mapContext=${mapContext} isVisible=${isVisible} map=${googleMap} mapShown=$mapShown mapLoaded=$mapLoaded redraw=$redraw"
                    )
                }
            }
        }
        // pinOnScreen is null only when no bounds were built. Because moveCamera returns Unit, it
        // is non-null even when both camera moves failed.
        if (pinOnScreen == null) {
            Debugger.w(
                TAG,
                "showAllPinsOnScreen no pins on screen"
            )
        }
    }

    @Synchronized
    fun showContextPins(mapContext: MapContextEnum) {
        setContextData(mapContext)
        if (isVisible) {
            Debugger.i(TAG, "showContextPins mapContext=$mapContext size=${mapContext.context.pins.size}")
            printContext(mapContext)
            drawOnMap({
                mapContext.context.pins.values.forEach { addPin(it) }
            }, true)
            // An empty context shows the message only if noLocationsPending is armed.
            if (mapContext.context.pins.size <= 0) {
                showNoLocationsToast()
            }
            setMarkerDependentButtons()
        }
    }

    @Synchronized
    fun showContext(mapContext: MapContextEnum) {
        Debugger.i(
            TAG,
            "showContext mapContext=$mapContext"
        )
        setContextData(mapContext)
        if (isVisible) {
            // Only the transmit-call context gets a border; it shows TALKING while the own
            // participant is talking and CALL otherwise.
            val borderPurposeType = when (mapContext) {
                MapContextEnum.CURRENT_SELECTED_TX_CALL ->
                {
                    val isTalking: Boolean = mapViewModel.participantState.value?.talking ?: false
                    if (isTalking) MapViewModel.Listener.BorderStateEnum.TALKING else MapViewModel.Listener.BorderStateEnum.CALL
                }
                else -> MapViewModel.Listener.BorderStateEnum.NONE
            }

            binding.borderLayout.run {
                // BORDERTYPE starts empty. When neither key has been put, the background becomes
                // null.
                background = BORDERTYPE[borderPurposeType]
                    ?: BORDERTYPE[MapViewModel.Listener.BorderStateEnum.NONE]
            }
            addSelfPin()
            showContextPins(mapContext)
            updateMapSettings()
        }
    }

    /**
     * Logs only: the pin count, then each pin's name and coordinates.
     */
    fun printContext(mapContext: MapContextEnum) {
        Debugger.v(
            TAG,
            "printContext pins.size=${mapContext.context.pins.size}"
        )
        for (pin in mapContext.context.pins.values) {
            Debugger.sv(
                TAG,
                "printContext pin ${pin.participant.name}=(${pin.androidLocation?.latitude},${pin.androidLocation?.longitude})"
            )
        }
    }

    /**
     * Removes each given pin through the controller. The cluster and user marker lists are
     * gathered only for the log line.
     */
    fun hidePins(pins: Collection<MapPin>) {
        val clusterMarkers = getClusterMarkers()
        val userMarkers = if (::clusterManagerController.isInitialized) {
            clusterManagerController.clusterManager.markerCollection.markers.toCollection(ArrayList())
        } else {
            null
        }
        Debugger.i(
            TAG, "hidePins ${pins.size}, mClusters=${clusterMarkers?.size}, " +
                    "mUsers=${userMarkers?.size}"
        )
        val controller = clusterManagerController
        pins.forEach { pin ->
            controller.removePin(pin)
        }
    }

    /**
     * The self pin's marker is removed directly from the map, not through the cluster manager.
     * pin.marker is cleared even when it was already null.
     */
    fun hideSelfPin(pin: MapPin) {
        pin.marker?.let { marker1 ->
            Debugger.s(TAG, "hideSelfPin ${pin.participant.name}")
            marker1.setVisible(false)
            marker1.setTag(null)
            marker1.remove()
        }
        pin.marker = null
    }

    /**
     * Copies the context's clustering zoom into the renderer. When a map exists, it also copies
     * the camera zoom and the map's min and max zoom.
     */
    fun updateMapSettings() {
        mapOptions?.clusterZoomLevel = mapViewModel.controller.context.context.view.clusteringZoomPercentage
        googleMap?.let { map ->
            mapOptions?.run {
                this.zoomLevel = map.cameraPosition.zoom
            }
            mapOptions?.minZoomLevel = map.minZoomLevel
            mapOptions?.maxZoomLevel = map.maxZoomLevel
        }
    }

    @Synchronized
    fun mapContextChanged(mapContext: MapContextEnum) {
        Debugger.i(
            TAG,
            "mapContextChanged mapContext=$mapContext isVisible=${isVisible} pending=$pendingContext"
        )
        setContextData(mapContext)
        if (isVisible) {
            // pendingContext is true exactly when the hide below will be skipped because the map
            // is not ready.
            pendingContext = !isMapReady()
            drawOnMap({
                hidePins(ArrayList(clusterManagerController.markers.values))
            }, true)
            moveCameraToMapContext()
        } else {
            pendingContext = true
        }
        noLocationsPending = true
    }

    /**
     * Runs for every context change, whether visible or not. It updates the renderer, the call
     * view model and the tab title.
     */
    fun setContextData(mapContext: MapContextEnum) {
        Debugger.i(
            TAG,
            "setContextData mapContext=$mapContext size=${mapContext.context.pins.size} isVisible=${isVisible}"
        )
        mapOptions?.let {
            // 0.8f is used when the context carries no view.
            it.clusterZoomLevel = mapContext.context?.view?.clusteringZoomPercentage ?: 0.8f
            it.mapContext = mapContext
        }
        callViewModel.onMapContextChange(mapContext)
        updateTitle(mapContext)
    }

    /**
     * True when the map exists, is shown, and either the context is CONTACTS or the controller has
     * stored an initial location. For example, a GROUP context without a stored initial location
     * is not ready even with the map shown.
     */
    fun isMapReady(): Boolean {
        var fullyLoaded = false
        if (googleMap != null && mapShown) {
            val initLocSet = mapViewModel.controller.context == MapContextEnum.CONTACTS || mapViewModel.controller.isInitialLocationStored()
            if (initLocSet) {
                fullyLoaded = true
            }
        }
        return fullyLoaded
    }

    /**
     * Moves to the context's saved center and zoom and applies its map type, then fits all pins.
     * When pins exist, that last step can replace the saved zoom. refreshMap runs even when there
     * is no map.
     */
    fun moveCameraToMapContext() {
        googleMap?.let {
            if (isMapReady()) {
                val mapState = mapViewModel.controller.context.context.view
                Debugger.s(TAG ,"moveCameraToMapContext ${mapViewModel.controller.context} " +
                        "(${mapState.lat},${mapState.lng}) z=${mapState.zoom}")
                it.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        LatLng(
                            mapState.lat,
                            mapState.lng
                        ),
                        mapState.zoom
                    )
                )
                applyMapType(MapViewSettings(mapState.mode, mapState.details))
                showAllPinsOnScreen(mapViewModel.controller.context)
            } else {
                Debugger.w(
                    TAG,
                    "moveCameraToMapContext skip shown=$mapShown, hasInitLoc=${mapViewModel.controller.isInitialLocationStored()}"
                )
            }
        }
        mapViewModel.controller.refreshMap()
    }

    /**
     * Invalidating the menu leads to onPrepareOptionsMenu; it runs under the context's lock so the
     * pin data is stable while the menu is rebuilt.
     */
    fun setMarkerDependentButtons() {
        mapViewModel.controller.context.context.runLocked {
            activity?.invalidateOptionsMenu()
        }
    }

    /**
     * Only settings that differ from the current map are written. A mode missing from MAPTYPE
     * falls back to 1. Zoom controls are always switched on.
     */
    fun applyMapType(mapState: MapViewSettings) {
        googleMap?.let { map ->
            val type = MAPTYPE[mapState.enabledMode] ?: 1
            if (map.mapType != type) {
                map.mapType = type
            }
            val details = mapState.enabledDetails
            val toggleTraffic: Boolean = details[MapView.Details.TRAFFIC] == true
            if (map.isTrafficEnabled != toggleTraffic) {
                map.isTrafficEnabled = toggleTraffic
            }
            val toggle3d: Boolean = details[MapView.Details.THREE_D] == true
            if (map.isBuildingsEnabled != toggle3d) {
                map.isBuildingsEnabled = toggle3d
            }
            val uiSettings = map.uiSettings
            val settingEnabled = uiSettings.isZoomControlsEnabled
            if (!settingEnabled) {
                map.uiSettings.isZoomControlsEnabled = true
            }
        }
        updateMapSettings()
    }

    /**
     * Redraws the own participant's pin when one is posted. Passing false for oneClick is the only
     * difference from the other drawOnMap calls.
     */
    fun addSelfPin() {
        drawOnMap({
            mapViewModel.participantState.value?.let { addPin(it) }
        }, false)
    }

    /**
     * Clearing the flag after showing keeps repeated empty contexts from showing the message again
     * until it is re-armed.
     */
    fun showNoLocationsToast() {
        if (noLocationsPending) {
            showMessage(0, getString(R.string.noLocations))
            noLocationsPending = false
        }
    }

    /**
     * Removes the given context's pins, and the self pin too when asked. Like every drawOnMap
     * call, this is skipped when the map is not ready.
     */
    fun clearLocations(mapContext: MapContextEnum, hideSelfPin: Boolean) {
        Debugger.i(
            TAG,
            "clearLocations mapContext=$mapContext hide=$hideSelfPin size=${mapContext.context.pins.size}"
        )
        drawOnMap({
            if (hideSelfPin) {
                mapViewModel.participantState.value?.let { hideSelfPin(it) }
            }
            hidePins(ArrayList(mapContext.context.pins.values))
        }, true)
    }

    /**
     * Centers on the pin at the context's saved zoom. A null pin or an invalid location does
     * nothing; a camera failure is logged and shown to the user.
     */
    fun centerOnPin(pin: MapPin?) {
        googleMap?.let { map ->
            if (pin?.hasValidLocation() == true) {
                pin.androidLocation?.also {
                    try {
                        val latLng = LatLng(it.latitude, it.longitude)
                        map.moveCamera(
                            CameraUpdateFactory.newLatLngZoom(
                                latLng,
                                mapViewModel.controller.context.context.view.zoom
                            )
                        )
                    } catch (e: Exception) {
                        Debugger.w(
                            TAG,
                            "Fail centerOn $e loc=$it isVisible=${isVisible} map=${googleMap} mapShown=$mapShown mapLoaded=$mapLoaded redraw=$redraw"
                        )
                        showMessage(0, getString(R.string.center_on_me_failure))
                    }
                }
            }
        }
    }

    /**
     * Returns a copy of the cluster markers, or null before the controller exists.
     */
    fun getClusterMarkers(): ArrayList<Marker>? {
        return if (::clusterManagerController.isInitialized) {
            clusterManagerController.clusterManager.clusterMarkerCollection.markers.toCollection(ArrayList())
        } else {
            null
        }
    }

    /**
     * The title is written only while this view state is active. During a call it appends ":" and
     * the call's display name, or nothing if there is no call or context.
     */
    fun updateTitle(mapContext: MapContextEnum?) {
        if (isViewStateActive()) {
            tabViewModel.tabTitle.value = when (mapContext) {
                MapContextEnum.CURRENT_SELECTED_TX_CALL -> getString(
                    R.string.context_in_call,
                    context?.let { context ->
                        mapViewModel.controller.getCall()
                            ?.let {
                                ":${it.displayName(context)}"
                            }
                    } ?: ""
                )
                MapContextEnum.CONTACTS ->
                    getString(R.string.selectd_contacts)
                MapContextEnum.GROUP -> {
                    // A group title falls back to the generic string when the group id has no
                    // entry.
                    val entry: GroupList.Entry? = mapViewModel.controller.getGroupEntry(mapContext.context.gid)
                    entry?.let {
                        ParticipantNames.groupDisplayName(it)
                    } ?: getString(R.string.selectd_group)
                }
                MapContextEnum.ALL_CONTACTS -> getString(R.string.all_contacts)
                else -> getString(R.string.map_fragment)
            }
        }
    }

    /**
     * Reuses a map fragment that the child FragmentManager has already added, for example after
     * recreation. Otherwise it creates one and adds it; commit is asynchronous, so the map is
     * requested later in resumeMap.
     */
    fun attachMapFragment() {
        MapsInitializer.initialize(context as Context)
        val ourChildFragmentManager: FragmentManager = childFragmentManager
        val existingFragment = ourChildFragmentManager.findFragmentById(
            R.id.map_container
        )
        if (existingFragment != null && existingFragment.isAdded) {
            supportMapFragment = existingFragment as SupportMapFragment
        } else {
            if (existingFragment == null) {
                supportMapFragment = SupportMapFragment()
            }
            supportMapFragment?.let { fragment ->
                ourChildFragmentManager.beginTransaction()
                    .add(R.id.map_container, fragment, null)
                    .commit()
            }
        }
        // The call mode gets this fragment back on every attach; onDestroyView clears it.
        originateCallMaps.mapView = this
    }

    /**
     * Hands the last stored idle position, the map and the current context to the controller.
     */
    fun saveCameraPosition() {
        mapViewModel.controller.onCameraChanged(cameraPosition,
            googleMap, mapViewModel.controller.context
        )
    }

    /**
     * Returns true only when the service is bound, has a location tracker, and reports Play
     * Services as installed. Any other case counts as a failure and ends in one of two dialogs.
     */
    fun checkGooglePlayServices(): Boolean {
        val currentContext = context
        val available: Boolean? =
            if (ChatServiceConnection.bound && ChatServiceConnection.serviceCore?.service?.coreManager?.locationTracker != null) {
                BackgroundLocationClient.isGooglePlayServicesInstalled(currentContext)
            } else {
                null
            }
        var connected = false
        if (available != true) {
            var lastCode: Int? = null
            if (ChatServiceConnection.bound) {
                if (ChatServiceConnection.serviceCore?.service?.coreManager?.locationTracker != null) {
                    // The stored result code is read once and reset to -1, so a later check cannot
                    // reuse it.
                    val code = BackgroundLocationClient.playServicesResult
                    BackgroundLocationClient.playServicesResult = -1
                    lastCode = code
                }
            }
            // Without a recorded code, 10 is used. It is not one of the four codes below, so that
            // case ends in the confirm dialog.
            val retCode = lastCode ?: 10
            Debugger.w(TAG, "Fail isGooglePlayServicesInstalled rc=$retCode")
            val availability = GoogleApiAvailability.getInstance()
            // These four codes can be resolved by the user, so the Play Services error dialog is
            // shown with request code 4096. If that dialog is cancelled, or cannot be built, the
            // confirm dialog is shown or nothing appears.
            if (retCode == ConnectionResult.SERVICE_MISSING || retCode == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED || retCode == ConnectionResult.SERVICE_DISABLED || retCode == ConnectionResult.SERVICE_INVALID) {
                activity?.let {
                    availability.getErrorDialog(
                        it, retCode, 4096,
                        DialogInterface.OnCancelListener { onAndroidApiDialogCanceled(retCode) }
                    )?.show()
                }
            } else {
                onAndroidApiDialogCanceled(retCode)
            }
        } else {
            connected = true
        }
        return connected
    }

    /**
     * Shows a confirm dialog whose message includes the result code.
     */
    fun onAndroidApiDialogCanceled(retCode: Int) {
        Debugger.w(
            TAG,
            "onAndroidApiDialogCanceled rc=$retCode"
        )
        BaseFragment.showConfirmDialog(
            this,
            getString(
                R.string.google_api_failure
            ),
            getString(
                R.string.google_api_failure_message, retCode
            ),
            "TAG_GOOGLE_PLAY_SERVICES_ERROR"
        )
    }

    /**
     * Reports the failure to the user and removes the own pin, which is skipped if the map is not
     * ready.
     */
    fun onTrackingFailure(failure: LocationUseCase.Listener.Failure) {
        showMessage(1, getString(failure.uiText))
        mapViewModel.participantState.value?.let { pin ->
            drawOnMap({
                hideSelfPin(pin)
            }, true)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        Debugger.i(
            TAG, "onPrepareOptionsMenu menu.size=${menu.size()} frag=${this} " +
                    "isVisible=${isVisible} isCurrentViewState=${isViewStateActive()}"
        )

        // Parsed as (isVisible && !isFixed) || isViewStateActive, so an active view state alone
        // shows the items.
        if (isVisible && !orientationManager.isFixed || isViewStateActive()) {
            val mapTypesMenuItem = menu.findItem(
                R.id.map_context
            )
            mapTypesMenuItem?.isVisible = true

            val mapRefreshMenuItem = menu.findItem(
                R.id.map_refresh
            )
            mapRefreshMenuItem?.isVisible = true

            updateTitle(mapViewModel.controller.context)
        }
    }

    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater
    ) {
        Debugger.v(
            TAG,
            "onCreateOptionsMenu menu.size=${menu.size()}"
        )
        // The map menu is inflated only while this fragment is visible, so hidden instances add no
        // items.
        if (!isVisible) {
            return
        }
        inflater.inflate(
            R.menu.menu_map,
            menu
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // map_context resets the map view, and map_refresh announces and triggers a pin refresh.
        when (item.itemId) {
            R.id.map_context -> {
                mapViewModel.controller.resetMapView()
            }

            R.id.map_refresh -> {
                showMessage(0, getString(R.string.refreshing_pins))
                mapViewModel.controller.refreshMap()
            }
        }

        // Returning false lets other handlers also process the selection.
        return false
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // 4096 is the request code that checkGooglePlayServices passes to the Play Services error
        // dialog.
        if (requestCode == 4096) {
            when (resultCode) {
                // After a successful resolution, the map fragment is attached again and the map
                // resumed. Any other result runs the check again, which may show a dialog again.
                Activity.RESULT_OK -> {
                    attachMapFragment()
                    resumeMap()
                }
                else ->
                    checkGooglePlayServices()
            }
        }
    }

    /** The user's own pin and the current context are posted again by the map view model. */
    fun refreshChatState() {
        mapViewModel.refreshChatState()
    }

    companion object {

        private const val TAG = "MF"

        /**
         * The values match GoogleMap's normal, satellite and terrain map-type constants, and
         * applyMapType writes them straight to map.mapType.
         */
        val MAPTYPE: HashMap<MapView.Mode, Int> =
            hashMapOf(
                Pair(
                    MapView.Mode.STANDARD,
                    1
                ),
                Pair(
                    MapView.Mode.SATELLITE,
                    2
                ),
                Pair(
                    MapView.Mode.TERRAIN,
                    3
                )
            )

        /**
         * Shared by all instances and filled elsewhere; showContext looks up the border for the
         * state here.
         */
        val BORDERTYPE: HashMap<MapViewModel.Listener.BorderStateEnum, Drawable> = HashMap()

        /**
         * Reading this before it is assigned throws UninitializedPropertyAccessException.
         */
        lateinit var instance: MapFragment
    }
}
