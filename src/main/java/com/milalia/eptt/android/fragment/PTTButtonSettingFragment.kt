/*
 * Lets the user choose a PTT button or headset type with radio buttons and, for the Bluetooth LE
 * choice, scan for and pick a device from a list. onViewCreated wires the radio buttons, toolbar
 * menu items and RecyclerView. onResume checks the radio button that matches the configured
 * headset type, registers the fragment as the service's bleButton listener, and then either starts
 * a scan or asks for Bluetooth permissions. Scan results (updateDeviceList) and bonded devices
 * (showBondedDevices) are merged into the shared deviceMap, and a list refresh is posted on the
 * main handler. Permission answers return through processPermissionResult or onResume into
 * processBluetoothPermissionResult, which acts on the RxBleClient state.
 */
package com.milalia.eptt.android.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.renvetro.eptt.android.R
import com.polidea.rxandroidble2.RxBleClient
import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import com.milalia.eptt.android.di.base.BaseFragment
import com.milalia.eptt.android.dialog.showYesCancelDialog
import com.milalia.eptt.android.dialog.showYesNoDialog
import com.milalia.eptt.android.permissions.PermissionIdEnum
import com.milalia.eptt.android.service.PttCallback
import com.milalia.eptt.android.settings.preference.ble.BluetoothLeScanAdapter
import com.milalia.eptt.jcommon.Debugger
import com.sonimtech.csmlib.R as CsmlibR
import app.config.ConfigManager
import app.injection.ChatServiceConnection
import app.fragment.listeners.UiDispatchTask
import androidx.activity.b_2
import databinding.PttButtonSettingBinding as PttButtonSettingFragmentBinding
import app.state.IdleStateHolder
import app.state.PermissionResultState
import ui.decorate
import app.viewstate.PttButtonViewState
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject

/**
 * While resumed, the fragment is the bleButton's PttCallback. onStateChange and updateDeviceList
 * arrive from it and hand their UI work to the main-looper handler.
 */
open class PTTButtonSettingFragment :
    BaseFragment(PttButtonViewState), PttCallback {
    @Inject
    lateinit var configManager: ConfigManager
    @JvmField
    var settingsProvider: IdleStateHolder? = null
    lateinit var binding: PttButtonSettingFragmentBinding
    /**
     * These menu item fields stay null when uiTunables.semiAuto hides the toolbar, so every use
     * goes through a null-safe call.
     */
    @JvmField
    var stopScanItem: MenuItem? = null
    @JvmField
    var startScanItem: MenuItem? = null
    var showDeviceBluetoothItem: MenuItem? = null
    var toggleBondedFilterItem: MenuItem? = null
    lateinit var viewAdapter: BluetoothLeScanAdapter
    /**
     * Set when a contextual permission request is issued. While it is true,
     * requestBluetoothPermissions skips asking, until processBluetoothPermissionResult clears it
     * or onResume clears it for the bluetooth_fragment key.
     */
    var permissionRequested = false
    /**
     * onStateChange, updateDeviceList and showBondedDevices post their UI work here, so it runs on
     * the main thread whatever thread calls them.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * When true, showBondedDevices drops unsupported devices and lists only some bonded ones. The
     * toggle menu item flips it.
     */
    @JvmField var bondedFilterActive = true
    /**
     * Resolved on first use and then cached by lazy, a null result included.
     */
    val backDispatcher: OnBackPressedDispatcher? by lazy { activity?.onBackPressedDispatcher }
    /**
     * Keyed by MAC address, so a second report of the same device replaces the first entry rather
     * than adding a row. It is written both by updateDeviceList and by showBondedDevices.
     */
    val deviceMap = ConcurrentHashMap<String, RxBleDevice>()

    /**
     * The outcome of the location settings screen is only logged; nothing else here reacts to it.
     */
    val requestLocationSettings: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                Debugger.i(BLE_TAG, "request location result - OK")
            } else {
                Debugger.i(BLE_TAG, "request location result - DENIED")
            }
        }

    /**
     * Any non-Bluetooth type ends BLE scanning and hides the list and its empty text.
     */
    val headsetClickListener = View.OnClickListener {
        stopScan()
        setScanViewsVisible(false)
        updateMenuItems()
    }

    /**
     * The SPP choice also hides the BLE list, but it still needs Bluetooth permissions, so it asks
     * for them.
     */
    val sppClickListener = View.OnClickListener {
        stopScan()
        setScanViewsVisible(false)
        requestBluetoothPermissions()
        updateMenuItems()
    }

    /**
     * startScan itself checks permissions, so a click without them ends in a permission request
     * rather than a scan.
     */
    val bleClickListener = View.OnClickListener {
        setScanViewsVisible(true)
        startScan()
        updateMenuItems()
    }

    /**
     * Reacts only on check, so a programmatic check from setHeadsetType also refreshes the menu.
     */
    val bleRadioButtonListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        if (isChecked) {
            updateMenuItems()
        }
    }

    open val backPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Disabling itself before re-dispatching lets the dispatcher pass the back press on
            // instead of calling this callback again. onResume enables it again.
            isEnabled = false
            backDispatcher?.onBackPressed()
        }
    }

    val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
            if (results.values.all { it }) {
                // This runs only when every requested permission is granted. An empty result map
                // also counts as granted, because all() is true on an empty collection.
                startScan()
            }
        }

    override fun onResume() {
        Debugger.i(
            BLE_TAG,
            "onResume requestTag=${permissionQueueUseCase.permissionKey} permissionRequested=$permissionRequested"
        )
        super.onResume()
        // Runs first so that the isChecked reads below already reflect the configured headset
        // type.
        setHeadsetType()
        if (ChatServiceConnection.bound) {
            ChatServiceConnection.serviceCore?.service?.coreManager?.let { svc ->
                svc.bleButton?.bleStateListener = this
                if (binding.firstRadioButton.isChecked) {
                    // The elvis operator applies to the let result: a connected device yields Unit
                    // and is shown; no connected device yields null and starts a scan.
                    svc.bleButton?.let { manager ->
                        manager.connectedDevice?.let { updateDeviceList(it) } ?: startScan()
                    }
                    setScanViewsVisible(true)
                } else if (binding.secondRadioButton.isChecked) {
                    if (ChatServiceConnection.bound) {
                        ChatServiceConnection.serviceCore?.service?.coreManager?.let { sppSvc ->
                            stopScan()
                            sppSvc.bleButton?.disconnect()
                        }
                    }
                    requestBluetoothPermissions()
                }
            }
        }
        updateMenuItems()
        // Seeds the list with bonded devices whichever radio button is checked.
        showBondedDevices(this)
        backPressedCallback.isEnabled = true
        // Coming back from a permission request, the answer is acted on now.
        if (permissionRequested) {
            processBluetoothPermissionResult()
        }
        // The permission key is consumed on every resume; only the bluetooth_fragment key also
        // clears permissionRequested.
        val permissionQueue = permissionQueueUseCase
        val requestTag = permissionQueue.permissionKey
        permissionQueue.permissionKey = null
        if (requestTag == "bluetooth_fragment") {
            permissionRequested = false
        }
    }

    // check the radio button that matches the configured headset type
    private fun setHeadsetType() {
        Debugger.i(BLE_TAG, "setHeadsetType")
        // For example, headsetType 4 checks firstRadioButton and 3 checks secondRadioButton. A
        // null or unlisted value leaves every button as it was.
        val button: CompoundButton? = when (headsetType) {
            0 -> binding.fourthRadioButton
            1 -> binding.fifthRadioButton
            3 -> binding.secondRadioButton
            4 -> binding.firstRadioButton
            5 -> binding.thirdRadioButton
            else -> null
        }
        button?.isChecked = true
    }

    override fun onViewCreated(view: View, savedInstance: Bundle?) {
        // Read from the service configuration, not configManager, and used only in the log line
        // below.
        val type = if (ChatServiceConnection.bound)
            ChatServiceConnection.serviceCore?.service?.coreManager?.configuration?.headsetSoundProfile?.headsetType?.use else null
        Debugger.i(BLE_TAG, "onViewCreated $type")
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        backDispatcher?.addCallback(viewLifecycleOwner, backPressedCallback)
        collectPermissionResults()
        Debugger.i(BLE_TAG, "setButtonListeners")
        val buttons = arrayOf(
            binding.fourthRadioButton,
            binding.fifthRadioButton,
            binding.secondRadioButton,
            binding.firstRadioButton,
            binding.thirdRadioButton
        )
        for (button in buttons) {
            button.setOnCheckedChangeListener(bleRadioButtonListener)
            // Routing is by view id: the BLE button gets the scan listener, the SPP button the SPP
            // listener, and the other three the plain headset listener.
            when (button.id) {
                R.id.rb_headset_bt_le -> button.setOnClickListener(bleClickListener)

                R.id.rb_headset_bt_spp -> button.setOnClickListener(sppClickListener)

                else -> button.setOnClickListener(headsetClickListener)
            }
        }

        // In semi-auto mode the toolbar is hidden and the menu item fields are never assigned.
        if (uiTunables.semiAuto) {
            binding.toolbar.visibility = View.GONE
        } else {
            binding.toolbar.apply {
                startScanItem = menu.findItem(R.id.start_scan_action)
                stopScanItem = menu.findItem(R.id.stop_scan_action)
                showDeviceBluetoothItem = menu.findItem(R.id.show_device_bluetooth)
                toggleBondedFilterItem = menu.findItem(R.id.toggle_bonded_filter)
                setNavigationOnClickListener { backDispatcher?.onBackPressed() }
            }
        }

        val recyclerView: RecyclerView = binding.rvBleScanList
        Debugger.i(BLE_TAG, "rv setup")
        viewAdapter = BluetoothLeScanAdapter()

        (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.decorate()
        // On a row click, the scan is stopped and UiDispatchTask runs 500 ms later on the
        // RecyclerView's handler. Nothing happens while the service is unbound.
        viewAdapter.setOnRowClickedListener { device ->
            if (ChatServiceConnection.bound) {
                ChatServiceConnection.serviceCore?.service?.coreManager?.let { svc ->
                    stopScan()
                    recyclerView.handler.postDelayed(
                        { UiDispatchTask(device, 1, svc).run() },
                        500L
                    )
                }
            }
        }
        recyclerView.adapter = viewAdapter

        if (!uiTunables.semiAuto) {
            updateMenuItems()
        }
    }

    /**
     * Null when the config, its sound profile or its headset type is missing; every headset check
     * below then reads false.
     */
    val headsetType: Int?
        get() = configManager.config?.headsetSoundProfile?.headsetType?.use

    /**
     * Both 3 and 4 count as SPP, so 4 is both BLE and SPP. processBluetoothPermissionResult tests
     * BLE first, so 4 takes the BLE branch.
     */
    val isSppHeadset: Boolean
        get() = headsetType == 4 || headsetType == 3

    val isBleHeadset: Boolean
        get() = headsetType == 4

    override fun onStateChange(state: RxBleClient.State) {
        // Captured before posting, so the posted block uses the headset type as it was when the
        // state arrived.
        val hasPermission = isBleHeadset
        Debugger.i(BLE_TAG, "onStateChange $state BLE=${isBleHeadset} SPP=${isSppHeadset}")
        handler.post {
            // Only READY starts a scan. Every other state just refreshes the menu.
            if (hasPermission && state == RxBleClient.State.READY) {
                startScan()
            }
            updateMenuItems()
        }
    }

    fun processBluetoothPermissionResult() {
        Debugger.w(BLE_TAG, "processBluetoothPermissionResult BLE=$isBleHeadset SPP=$isSppHeadset")
        // Cleared first so that the requestBluetoothPermissions call in the SPP branch can issue a
        // new request.
        permissionRequested = false
        if (isBleHeadset) {
            val state = if (ChatServiceConnection.bound) {
                ChatServiceConnection.serviceCore?.service?.coreManager?.bleButton?.rxBleClient?.state
            } else {
                null
            }
            // The BLE branch acts on the RxBleClient state. Bluetooth missing or off does nothing,
            // a missing location permission opens the permission dialog, location services off
            // opens the settings dialog, READY starts a scan, and null (service unbound) does
            // nothing.
            when (state) {
                RxBleClient.State.BLUETOOTH_NOT_AVAILABLE -> {}
                RxBleClient.State.BLUETOOTH_NOT_ENABLED -> {}
                RxBleClient.State.LOCATION_PERMISSION_NOT_GRANTED -> showRequestLocationPermission()
                RxBleClient.State.LOCATION_SERVICES_NOT_ENABLED -> showEnableLocation()
                RxBleClient.State.READY -> startScan()
                null -> {}
            }
        } else if (isSppHeadset) {
            if (ChatServiceConnection.bound) {
                ChatServiceConnection.serviceCore?.service?.coreManager?.let { svc ->
                    stopScan()
                    svc.bleButton?.disconnect()
                }
            }
            requestBluetoothPermissions()
        }
    }

    /**
     * Returns true only when both requestContextualPermission calls return true. A false from
     * either sets permissionRequested, so later calls skip until it is cleared. While a request is
     * pending or the fragment is not visible, it returns false without asking.
     */
    fun requestBluetoothPermissions(): Boolean {
        Debugger.i(BLE_TAG, "requestBluetoothPermissions permissionRequested=$permissionRequested isVisible=$isVisible")
        return if (!permissionRequested && isVisible) {
            when {
                requestContextualPermission(this, PermissionIdEnum.BLUETOOTH) -> when {
                    requestContextualPermission(this, PermissionIdEnum.BLUETOOTH_SERVICE) -> true
                    else -> {
                        Debugger.i(BLE_TAG, "requestBluetoothPermissions request BLUETOOTH_SERVICE")
                        permissionRequested = true
                        false
                    }
                }

                else -> {
                    Debugger.i(BLE_TAG, "requestBluetoothPermissions request BLUETOOTH")
                    permissionRequested = true
                    false
                }
            }
        } else {
            Debugger.i(BLE_TAG, "requestBluetoothPermissions skip permissionRequested=$permissionRequested isVisible=$isVisible")
            false
        }
    }

    /**
     * Visibility and click listeners are set again on every call, from the current headset type
     * and scan state.
     */
    fun updateMenuItems() {
        stopScanItem?.apply {
            // For example, with headsetType 4 while scanning, stop is shown and start hidden; with
            // type 3 both are hidden.
            isVisible = isBleHeadset && isScanning
            setOnMenuItemClickListener {
                stopScan()
                updateMenuItems()
                true
            }
        }

        startScanItem?.apply {
            isVisible = isBleHeadset && !isScanning
            setOnMenuItemClickListener {
                startScan()
                updateMenuItems()
                true
            }
        }

        showDeviceBluetoothItem?.apply {
            isVisible = isSppHeadset
            setOnMenuItemClickListener {
                showBondedDevices(this@PTTButtonSettingFragment)
                true
            }
        }

        toggleBondedFilterItem?.apply {
            isVisible = isBleHeadset
            // Syncs the title and icon with bondedFilterActive before any toggle.
            updateMenuItemUi(this@PTTButtonSettingFragment, this)
            setOnMenuItemClickListener { item ->
                bondedFilterActive = !bondedFilterActive
                updateMenuItemUi(this@PTTButtonSettingFragment, item)
                showBondedDevices(this@PTTButtonSettingFragment)
                true
            }
        }
    }

    /**
     * Hides or shows the device list and its empty text together, and then the menu items. Here
     * the start item also requires a non-null bleButton.
     */
    fun setScanViewsVisible(visible: Boolean) {
        val visibility = if (visible) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.rvBleScanList.visibility = visibility
        binding.emptyText.visibility = visibility

        if (!uiTunables.semiAuto) {
            binding.toolbar.menu.run {
                stopScanItem?.let {
                    it.isVisible = visible &&
                            isScanning
                }
                startScanItem?.let {
                    val manager = if (ChatServiceConnection.bound) {
                        ChatServiceConnection.serviceCore?.service?.coreManager?.bleButton
                    } else {
                        null
                    }
                    it.isVisible = visible &&
                            manager != null && !manager.isScanning
                }
                toggleBondedFilterItem?.let {
                    it.isVisible = visible
                }
            }
        }
    }

    fun showEnableLocation() {
        val ctx = context
        // The dialog tag keeps repeated state checks from stacking dialogs. With no context,
        // nothing is shown.
        if (ctx != null && !dialogFactory.isDialogShowing("TAG_LOCATION_SETTINGS")) {
            Debugger.i(BLE_TAG, "show location error dialog")
            dialogFactory.showYesNoDialog(
                title = ctx.getString(R.string.loc_settings),
                message = ctx.getString(R.string.loc_settings_msg, ctx.getString(CsmlibR.string.app_name)),
                positiveLabel = ctx.getString(R.string.settings),
                positiveAction = {
                    if (isVisible) {
                        // Guarded by isVisible because the fragment may have left the screen while
                        // the dialog was open.
                        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                        requestLocationSettings.launch(intent)
                    }
                },
                negativeLabel = ctx.getString(R.string.cancel),
                // Cancel only closes the dialog.
                negativeAction = {},
                tag = "TAG_LOCATION_SETTINGS"
            )
        }
    }

    fun showRequestLocationPermission() {
        if (ChatServiceConnection.bound) {
            ChatServiceConnection.serviceCore?.service?.coreManager?.let { svc ->
                context?.let { ctx ->
                    val permissions = svc.bleButton?.rxBleClient?.recommendedScanRuntimePermissions
                    permissions?.let {
                        for (p in it) {
                            Debugger.i(BLE_TAG, "show request location permission $p")
                        }
                    }
                    dialogFactory.showYesCancelDialog(
                        ctx.getString(R.string.permission_title),
                        ctx.getString(R.string.ble_error_location_disabled),
                        ctx.getString(R.string.ok),
                        BLE_DIALOG_ERROR,
                        {
                            if (isVisible) {
                                permissions?.let { permissionLauncher.launch(it) }
                            }
                        }
                    )
                } ?: Debugger.w(BLE_TAG, "showRequestLocationPermission null context")
            }
        }
    }

    fun startScan() {
        requestBluetoothPermissions().also {
            Debugger.i(BLE_TAG, "startScan hasPermissions=$it")
            // A scan starts only with permissions, a bound service and no scan already running.
            // deviceMap is then cleared and re-seeded with bonded devices.
            if (it && ChatServiceConnection.bound) {
                ChatServiceConnection.serviceCore?.service?.coreManager?.let { svc ->
                    if (svc.bleButton?.isScanning == false) {
                        svc.bleButton?.scan(0L, true)
                        deviceMap.clear()
                        showBondedDevices(this)
                    }
                }
            }
        }
    }

    override fun updateDeviceList(device: RxBleDevice) {
        Debugger.i(
            BLE_TAG,
            "updateDeviceList: ${device.name}: ${device.connectionState.name}"
        )
        // Writes go straight to the concurrent map; the redraw is posted to the main thread.
        deviceMap[device.macAddress] = device
        handler.post { refreshDeviceList() }
    }

    private fun refreshDeviceList() {
        // Reached from this class only through handler.post, so it runs on the main looper.
        b_2(13, this).run()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PttButtonSettingFragmentBinding.inflate(inflater)
        return binding.root
    }

    override fun onPause() {
        Debugger.i(BLE_TAG, "onPause")
        super.onPause()
        // Scanning stops and the listener is detached, so no scan or state callback reaches a
        // paused fragment.
        stopScan()
        setScanViewsVisible(false)
        backPressedCallback.isEnabled = false
        if (ChatServiceConnection.bound) {
            ChatServiceConnection.serviceCore?.service?.coreManager?.let { svc ->
                svc.bleButton?.bleStateListener = null
            }
        }
    }

    override fun onDestroyView() {
        Debugger.i(BLE_TAG, "onDestroyView")
        // Clears the listener again before binding.unbind(), so no callback touches the released
        // views.
        if (ChatServiceConnection.bound) {
            ChatServiceConnection.serviceCore?.service?.coreManager?.let { svc ->
                svc.bleButton?.bleStateListener = null
            }
        }
        binding.unbind()
        super.onDestroyView()
    }

    override fun onDestroy() {
        permissionLauncher.unregister()
        super.onDestroy()
    }

    override fun processPermissionResult(
        resultState: PermissionResultState
    ) {
        Debugger.w(
            BLE_TAG,
            "processPermissionResult=$resultState BLE=$isBleHeadset SPP=$isSppHeadset"
        )
        val data = resultState.data
        // Only ordinals 14, 15 and 16 are handled, and only when the result was not dismissed. Any
        // other id is ignored.
        when (data.permissionId.ordinal) {
            14, 15, 16 -> {
                if (!data.dismissed)
                    processBluetoothPermissionResult()
            }
        }
    }

    companion object {
        /** The screen's flags (it has none), as its listeners read them. */
        const val classFlags = 0
        const val NONE_VALUE = 0
        private const val BLE_DIALOG_ERROR = "TAG_BLE_LOCATION_ERROR"
        private const val BLE_TAG = "BLEPREF"

        /**
         * False when the service is unbound or bleButton is null; true only on an explicit true.
         */
        val isScanning: Boolean
            get() = if (ChatServiceConnection.bound) {
                ChatServiceConnection.serviceCore?.service?.coreManager?.bleButton?.isScanning
            } else {
               null
            } == true

        @JvmStatic
        fun showBondedDevices(frag: PTTButtonSettingFragment) {
            val filter = frag.bondedFilterActive
            Debugger.i(BLE_TAG, "showBondedDevices filter=$filter")
            Debugger.s(BLE_TAG, "showBondedDevices devices=${frag.deviceMap.values.map{d -> "${d.name},supported=${isSupportedDevice(d)}"}}")
            if (ChatServiceConnection.bound) {
                ChatServiceConnection.serviceCore?.service?.coreManager?.let { svc ->
                    val dset = if (filter) {
                        // remove unsupported devices
                        frag.deviceMap.filter {
                            !isSupportedDevice(it.value)
                        }.forEach {
                            frag.deviceMap.remove(it.key)
                        }
                        // keep connected, supported or selected devices
                        svc.bleButton?.bondedDevices?.filter {
                            when (it.connectionState) {
                                RxBleConnection.RxBleConnectionState.CONNECTED,
                                RxBleConnection.RxBleConnectionState.CONNECTING -> true
                                else -> isSupportedDevice(it) ||
                                        it.macAddress == svc.bleButton?.bleButton
                            }
                        }
                    } else {
                        svc.bleButton?.bondedDevices
                    }
                    dset?.forEach {
                        frag.deviceMap[it.macAddress] = it
                    }
                    frag.handler.post { frag.refreshDeviceList() }
                }
            }
        }

        /** The d-pad filter toggle: the device list again, under the flipped bonded filter. */
        @JvmStatic
        fun refreshDeviceList(frag: PTTButtonSettingFragment) = showBondedDevices(frag)

        fun isSupportedDevice(device: RxBleDevice): Boolean {
            // A null name gives false. containsMatchIn accepts a match anywhere in the name, so a
            // device named Blu-PTT passes.
            return device.name?.let {
                Regex("^PTT-Z|ASB[0-9A-Z]*|APTT[0-9A-Z]*|Blu-PTT|(C400-C300-C350-B450-B550)-XT]$")
                    .containsMatchIn(it)
            } ?: false
        }

        @JvmStatic
        fun stopScan() {
            Debugger.i(BLE_TAG, "stopScan")
            if (ChatServiceConnection.bound) {
                ChatServiceConnection.serviceCore?.service?.coreManager?.let { svc ->
                    if (svc.bleButton?.isScanning == true) {
                        svc.bleButton?.scan(0L, false)
                    }
                }
            }
        }

        @JvmStatic
        fun updateMenuItemUi(frag: PTTButtonSettingFragment, menuItem: MenuItem) {
            // Without a context, the item keeps its old title and icon and only a warning is
            // logged.
            frag.context?.let {
                menuItem.title = it.getString(
                    if (frag.bondedFilterActive)
                        R.string.bonded_filter_active else R.string.no_bonded_filter)
                menuItem.icon = ContextCompat.getDrawable(
                    it,
                    if (frag.bondedFilterActive)
                        R.drawable.ic_filter_none else R.drawable.ic_filter
                )
            } ?: Debugger.w(BLE_TAG, "updateMenuItemUi null context")
        }
    }
}
