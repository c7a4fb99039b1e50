/*
 * Manages one BLE push-to-talk button link through RxAndroidBle. The constructor registers the
 * supported button types by service UUID and turns them into scan filters. scan() runs a filtered
 * low-latency scan that a scheduled task can stop. connect() stops scanning and tears down the
 * previous link with disconnect(). It then either drops an existing bond and connects at once, or,
 * for names containing "ASB" or "APTT", bonds first behind a receiver and a 30000 timeout. Each Rx
 * subscription is kept in a field so disconnect() can dispose it, and listener callbacks are
 * posted to a handler on the host's looper.
 */
package com.milalia.eptt.android.service;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.ParcelUuid;
import android.util.Log;

import app.fragment.listeners.AppHelperBase;
import app.inputmethod.MultiCallback;
import app.shape.AppHelper;
import ble.pryme.PrymeDevice;
import com.polidea.rxandroidble2.LogOptions;
import com.polidea.rxandroidble2.RxBleClient;
import com.polidea.rxandroidble2.RxBleConnection;
import com.polidea.rxandroidble2.RxBleDevice;
import com.polidea.rxandroidble2.Timeout;
import com.polidea.rxandroidble2.scan.ScanFilter;
import com.polidea.rxandroidble2.scan.ScanSettings;
import com.milalia.eptt.android.common.AbstractBleButton;
import com.milalia.eptt.android.common.EmergencyListener;
import com.milalia.eptt.android.common.ESChatBleButton;
import com.milalia.eptt.android.common.PttListener;
import com.milalia.eptt.android.common.TimedCallback;
import com.milalia.eptt.jcommon.Debugger;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import androidx.core.content.ContextCompat;
import io.reactivex.android.schedulers.AndroidSchedulers;
import secondary.SecondaryBleButton;
import spcc.SystemEventReceiver;
import io.reactivex.disposables.Disposable;
import tertiary.TertiaryBleButton;
import util.AlertUtils;

public final class RxBleManager {
    private static final String TAG = "ESCBLE";

    public final PttService serviceHost;
    public final Context context;
    public final Handler handler;
    public final AppHelper bluetoothUtils;
    public final RxBleClient rxBleClient;
    public final ServiceStateManager settingsStore;
    public final PttListener serviceCallbacksA;
    public final EmergencyListener serviceCallbacksB;
    public final com.milalia.eptt.android.common.TimedCallback serviceCallbacksC;

    public Disposable scanSubscription;
    public Disposable connectionSubscription;
    public Disposable connectionStateSubscription;
    public Disposable stateSubscription;
    public Disposable pttNotificationSubscription;
    public Disposable discoverySubscription;

    // State
    public MultiCallback bleErrorListener;
    /** The main screen's BLE error callback (it tells the user); each reported error runs it on the main thread. */
    public kotlin.jvm.functions.Function0<kotlin.Unit> errorListener;
    public PttCallback bleStateListener;

    /**
     * Current scan phase; it changes only through setScanState(), which keeps Scan while a scan
     * subscription exists.
     */
    public ESChatBleManager$ScanState scanState = ESChatBleManager$ScanState.Initializing;
    public RxBleDevice connectedDevice = null;
    /**
     * Passed to establishConnection() as the operation timeout for connection setup, one second.
     */
    public final Timeout connectTimeout = new Timeout(1L, TimeUnit.SECONDS);

    /**
     * Supported buttons keyed by service UUID; when two buttons share a UUID, the one registered
     * first is kept.
     */
    public final HashMap<UUID, AbstractBleButton> registeredButtons = new HashMap<>();

    public SystemEventReceiver bondReceiver;
    public final ScanSettings scanSettings = new ScanSettings.Builder()
            .setShouldCheckLocationServicesState(true)
            .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
            .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
            .build();
    /**
     * Built in the constructor with one filter per registered service UUID, plus one for each
     * button whose getUuid() is non-null. For example, four buttons of which two have a second
     * UUID yield six filters.
     */
    public ScanFilter[] scanFilters = null;

    /**
     * Index 0 is the bond wait armed in connect() for 30000; index 1 is the scan auto-stop armed
     * by scan() when given a positive timeout. Both run on serviceHost.scheduler.
     */
    public final BindingTimeoutTask bondTimeoutTask = new BindingTimeoutTask(this, 0);
    public final BindingTimeoutTask scanTimeoutTask = new BindingTimeoutTask(this, 1);

    /**
     * If the hidden isConnected() reports true, disconnect() removes this device's bond and keeps
     * the reference; otherwise it clears it.
     */
    public RxBleDevice pendingDevice = null;
    public final HashSet<String> discoveredDevices = new HashSet<>();

    public RxBleManager(PttService host, FeatureGate callbacksForA,
                               FeatureGate callbacksForB,
                               FeatureGate callbacksForC,
                               ServiceStateManager bleSettings) {
        Debugger.i(TAG, "ESChatBleManagerRx init");

        serviceHost = host;
        context = host.context;
        // Every listener dispatch except errorListener goes through this handler on the host's
        // looper; errorListener is posted to the main looper.
        handler = new Handler(host.looper);
        bluetoothUtils = new AppHelper();

        rxBleClient = RxBleClient.create(context);
        AppHelperBase.errorHandler = new ErrorHandler();
        RxBleClient.updateLogOptions(new LogOptions.Builder()
                        .setLogLevel(4)
                        .setShouldLogScannedPeripherals(true)
                        .setMacAddressLogSetting(Integer.MAX_VALUE)
                        .setUuidsLogSetting(Integer.MAX_VALUE)
                        .build());
        // Watches adapter state changes for the manager's whole lifetime; disconnect() leaves this
        // subscription alone.
        stateSubscription = rxBleClient.observeStateChanges()
                .subscribe(new BleEventConsumer(this, 2),
                        new BleEventConsumer(this, 3));

        serviceCallbacksA = callbacksForA;
        serviceCallbacksB = callbacksForB;
        serviceCallbacksC = callbacksForC;
        AbstractBleButton[] buttons = {
                new ESChatBleButton(),
                new PrymeDevice(),
                new SecondaryBleButton(),
                new TertiaryBleButton()
        };
        // Duplicate service UUIDs are skipped, so array order decides which button owns a shared
        // UUID.
        for (AbstractBleButton button : buttons) {
            Debugger.i(TAG, "registerBleButton " + button.getName());
            UUID uuid = button.getServiceUuid();
            if (!registeredButtons.containsKey(uuid)) {
                registeredButtons.put(uuid, button);
            }
        }
        ArrayList<ScanFilter> filters = new ArrayList<>();
        Set<UUID> keys = registeredButtons.keySet();
        for (UUID uuid : keys) {
            ScanFilter filter = new ScanFilter.Builder().setServiceUuid(new ParcelUuid(uuid)).build();
            filters.add(filter);
            AbstractBleButton button = registeredButtons.get(uuid);
            if (button != null && button.getUuid() != null) {
                UUID cuuid = button.getUuid();
                filter = new ScanFilter.Builder().setServiceUuid(new ParcelUuid(cuuid)).build();
                filters.add(filter);
            }
        }
        scanFilters = filters.toArray(new ScanFilter[0]);
        settingsStore = bleSettings;
    }

    /**
     * Opens an auto-connecting link. The connection-state observer is attached before the
     * connection is requested; the connection is then delivered on the main thread and
     * re-subscribed through retryWhen. Without BLUETOOTH_CONNECT nothing happens, and any
     * exception is logged rather than thrown.
     */
    public final void establishConnection(RxBleDevice device) {
        if (!AlertUtils.hasBluetoothConnectPermission(context)) {
            Debugger.w(TAG, "Skip establishConnection: no BLUETOOTH_CONNECT permission");
            return;
        }
        Debugger.i(TAG, "establishConnection");
        try {
            connectionStateSubscription = device.observeConnectionStateChanges()
                    .subscribe(new BleConnectionConsumer(this, device, 0),
                            new BleEventConsumer(this, 4));
            Observable<RxBleConnection> connection = device.establishConnection(true, connectTimeout);
            Scheduler scheduler = AndroidSchedulers.mainThread();
            // A null scheduler throws into the catch below, leaving the state observer subscribed
            // but no connection subscription.
            if (scheduler == null) {
                throw new NullPointerException("scheduler == null");
            }
            connectionSubscription = connection
                    .observeOn(scheduler)
                    .retryWhen(new DelayedFilterFunction(0))   // retry the connection
                    .subscribe(
                            new BleConnectionConsumer(this, device, 1),
                            new BleEventConsumer(this, 5));

        } catch(Exception e){
            Debugger.e(TAG, "establishConnection", e);
        }
    }

    // state management
    public final void setScanState(ESChatBleManager$ScanState newScanState) {
        ESChatBleManager$ScanState oldState = scanState;
        if (!isScanning()) {
            scanState = newScanState;
        } else {
            scanState = ESChatBleManager$ScanState.Scan;
        }
        Debugger.i(TAG, "setState " + oldState.name() + " -> " + newScanState.name());
        com.bumptech.glide.e_2.d(new StringBuilder("setState listener registered "), bleStateListener != null, TAG);
        if (oldState != newScanState && bleStateListener != null) {
            handler.post(new BleStateDispatch(this, 2));
        }
    }

    /**
     * A null throwable is ignored entirely. Otherwise errorListener runs on the main looper, and
     * bleErrorListener is notified through the handler with variant 0 when connectedDevice is set
     * and variant 1 when it is not.
     */
    public final void reportError(Throwable throwable, ESChatBleManagerError.Type errorType) {
        if (throwable != null) {
            Debugger.e(TAG, "error: " + Log.getStackTraceString(throwable));
            if (errorListener != null) {
                new Handler(android.os.Looper.getMainLooper()).post(errorListener::invoke);
            }
            if (bleErrorListener != null) {
                if (connectedDevice != null) {
                    handler.post(new ErrorNotifyTask(this, throwable, errorType, 0));
                } else {
                    handler.post(new ErrorNotifyTask(this, throwable, errorType, 1));
                }
            }
        }
    }

    /**
     * Scanning stops before the permission check, so a call without BLUETOOTH_CONNECT still ends a
     * running scan. When the adapter is not READY, the state listener is told and nothing else
     * changes.
     */
    public final void connect(RxBleDevice device) {
        Debugger.i(TAG, "connect: " + device.getName());
        Debugger.s(TAG, "connect: " + device.getMacAddress());
        boolean wasScanning = isScanning();
        if (wasScanning) {
            scan(0L, false);
        }
        if (!AlertUtils.hasBluetoothConnectPermission(context)) {
            Debugger.w(TAG, "Skip connect: no BLUETOOTH_CONNECT permission");
            return;
        }
        if (rxBleClient.getState() != RxBleClient.State.READY) {
            Debugger.i(TAG, "Connect ignored because bluetooth is not ready.");
            if (bleStateListener != null) {
                handler.post(new BleStateDispatch(this, 0));
            }
            return;
        }
        // connectedDevice is set before disconnect(), which does not touch it, so the new device
        // stays recorded while the old link's subscriptions are disposed.
        connectedDevice = device;
        disconnect();

        // hidden BluetoothDevice methods, called by reflection
        BluetoothDevice bluetoothDevice = device.getBluetoothDevice();
        // Both hidden-method results serve only the log line below; a reflection failure falls
        // back to false.
        boolean encrypted;
        try {
            encrypted = (Boolean) bluetoothDevice.getClass().getMethod("isEncrypted").invoke(bluetoothDevice);
        } catch (Exception e) {
            Debugger.e("BDH", e.getMessage(), e);
            encrypted = false;
        }
        boolean connected;
        try {
            connected = (Boolean) bluetoothDevice.getClass().getMethod("isConnected").invoke(bluetoothDevice);
        } catch (Exception e) {
            Debugger.e("BDH", e.getMessage(), e);
            connected = false;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("isEncrypted=").append(encrypted).append(", ");
        sb.append("isConnected=").append(connected).append(", ");
        sb.append("Bond=").append(bluetoothDevice.getBondState());
        Debugger.i(TAG, sb.toString());

        // A device whose name is null or lacks both ASB and APTT has any existing bond removed and
        // is connected without bonding. ASB and APTT devices need a bond before the link is
        // opened.
        if (!(device.getName() != null && (device.getName().contains("ASB") || device.getName().contains("APTT")))) {
            if (device.getBluetoothDevice().getBondState() == BluetoothDevice.BOND_BONDED){
                Debugger.i(TAG, "bond exists, removing before establishing connection");
                AppHelper.removeBond(device.getBluetoothDevice());
            }
            establishConnection(device);
        } else {
            // Only BOND_NONE and BOND_BONDED are handled; a device already in BOND_BONDING gets
            // neither a bond request nor a connection here.
            int bondState = device.getBluetoothDevice().getBondState();
            if (bondState == BluetoothDevice.BOND_NONE) {
                Debugger.i(TAG, "Not bonded");
                device.getBluetoothDevice().createBond();

                // create bond receiver to wait for bond completion
                IntentFilter bondFilter = new IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
                // Kept in bondReceiver so disconnect() can unregister it; because it is registered
                // as not exported, other apps cannot send broadcasts to it.
                bondReceiver = new SystemEventReceiver(5, this);
                // 4: receiver not exported
                ContextCompat.registerReceiver(context, bondReceiver, bondFilter, ContextCompat.RECEIVER_NOT_EXPORTED);

                // If bonding has not finished in time, bondTimeoutTask runs after 30000 on the
                // service scheduler.
                serviceHost.scheduler.schedule(bondTimeoutTask, 30000L);
            } else if (bondState == BluetoothDevice.BOND_BONDED) {
                Debugger.i(TAG, "Bonded");
                // A bond that is already complete makes any pending bond timeout obsolete, so that
                // timeout is cancelled before connecting.
                if (serviceHost.scheduler.hasTimer(bondTimeoutTask)) {
                    serviceHost.scheduler.cancel(bondTimeoutTask);
                }
                establishConnection(device);
            }
        }
    }

    /**
     * Clears the stored preferred button, stops scanning, unregisters the bond receiver and
     * handles pendingDevice. It then disposes and nulls each connection-related subscription.
     * Without BLUETOOTH_CONNECT it returns before any of this, leaving the subscriptions alive.
     */
    public final void disconnect() {
        if (!AlertUtils.hasBluetoothConnectPermission(context)) {
            Debugger.w(TAG, "Skip disconnect: no BLUETOOTH_CONNECT permission");
            return;
        }
        Debugger.i(TAG, "disconnect");
        if (settingsStore.prefs != null) {
            Debugger.i(TAG, "removePreferred");
            // Once bleButton is removed, getBleButton() returns an empty string.
            settingsStore.prefs.edit().remove("bleButton").commit();
        }
        if (isScanning()) {
            Debugger.i(TAG, "disconnect stop scan");
            scan(0L, false);
        }
        // Any failure, such as a receiver that was never registered, is caught and logged inside
        // unregisterBondReceiver().
        unregisterBondReceiver();
        if (pendingDevice != null) {
            BluetoothDevice bluetoothDevice = pendingDevice.getBluetoothDevice();
            boolean connected = false;
            try {
                connected = (Boolean) bluetoothDevice.getClass().getMethod("isConnected").invoke(bluetoothDevice);
            } catch (Exception e) {
                Debugger.e("BDH", e.getMessage(), e);
            }
            if (connected) {
                com.bumptech.glide.e_2.d(new StringBuilder("removeBond = "),
                        AppHelper.removeBond(pendingDevice.getBluetoothDevice()), TAG);
            } else {
                pendingDevice = null;
            }
        } else {
            pendingDevice = null;
        }
        // Each disposable is nulled after disposal, so a repeated disconnect() skips it.
        if (connectionSubscription != null) {
            Debugger.i(TAG, "disconnect: dispose of connection");
            connectionSubscription.dispose();
            connectionSubscription = null;
        }
        if (connectionStateSubscription != null) {
            Debugger.i(TAG, "disconnect: dispose of connection state observer");
            connectionStateSubscription.dispose();
            connectionStateSubscription = null;
        }
        if (pttNotificationSubscription != null) {
            Debugger.i(TAG, "disconnect: dispose of ptt notification observer");
            pttNotificationSubscription.dispose();
            pttNotificationSubscription = null;
        }
        if (discoverySubscription != null) {
            Debugger.i(TAG, "disconnect: service discovery disposable observer");
            discoverySubscription.dispose();
            discoverySubscription = null;
        }
    }

    /**
     * Never returns null: a null context, a missing permission, a null client or an exception from
     * the client each yield an empty set.
     */
    public final Set<RxBleDevice> getBondedDevices() {
        if (context == null) {
            Debugger.w(TAG, "skip getBondedDevices: null context");
            return new HashSet<>();
        }
        Set<RxBleDevice> bondedDevices = new HashSet<>();
        if (!AlertUtils.hasBluetoothConnectPermission(context)) {
            Debugger.w(TAG, "skip getBondedDevices: no BLUETOOTH_CONNECT permission");
        } else {
            try {
                if (rxBleClient != null) {
                    bondedDevices = rxBleClient.getBondedDevices();
                } else {
                    Debugger.e(TAG, "getBondedDevices: unable to get bonded devices: rxBleClient=null");
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                Debugger.e(TAG, "getBondedDevices: unable to get bonded devices", ex);
            }
        }
        return bondedDevices;
    }

    /**
     * Returns the value stored under bleButton, or an empty string when prefs are null or the key
     * is absent.
     */
    public final String getBleButton() {
        String deviceAddress = "";
        if (settingsStore.prefs != null) {
            deviceAddress = settingsStore.prefs.getString("bleButton", "");
        }
        return deviceAddress;
    }

    /**
     * Android throws when asked to unregister a receiver that is not registered; that exception is
     * caught and only logged, and bondReceiver is not cleared.
     */
    public final void unregisterBondReceiver() {
        Debugger.i(TAG, "unregisterBondReceiver");
        try {
            context.unregisterReceiver(bondReceiver);
        } catch (Exception e) {
            Debugger.i(TAG, e.getMessage());
        }
    }

    /**
     * Only checks whether scanSubscription is non-null, not the scanner's actual state.
     */
    public final boolean isScanning() {
        return scanSubscription != null;
    }

    /**
     * Starts a scan only when activate is true, no scan subscription exists, the adapter is READY
     * and the scan permission is granted; a missing permission is only logged. Every other call
     * disposes the current scan, including activate=true while already scanning or while the
     * adapter is not READY.
     */
    public final void scan(long timeout, boolean activate) {
        Debugger.i(TAG, "scan " + activate + ", timeout=" + timeout + " " + rxBleClient.getState().name());
        // The not-ready notice is posted even when the call only asks to stop scanning.
        if (rxBleClient.getState() != RxBleClient.State.READY) {
            Debugger.w(TAG, "scan cannot start because bluetooth is not ready.");
            if (bleStateListener != null) {
                handler.post(new BleStateDispatch(this, 1));
            }
        }
        if (activate && !isScanning() && rxBleClient.getState() == RxBleClient.State.READY) {
            if (rxBleClient.isScanRuntimePermissionGranted()) {
                discoveredDevices.clear();
                // setScanState() runs before scanSubscription is assigned, so isScanning() is
                // still false inside it and Scan is actually stored.
                setScanState(ESChatBleManager$ScanState.Scan);
                scanSubscription = rxBleClient.scanBleDevices(scanSettings, scanFilters)
                        .doFinally(new BleStopDispatch(this, 0))
                        .doOnComplete(new BleStopDispatch(this, 1))
                        .subscribe(
                                new BleEventConsumer(this, 0),
                                new BleEventConsumer(this, 1));
                // A timeout of 0 or less leaves the scan running until it is stopped explicitly.
                // scan(10000, true) arms scanTimeoutTask for 10000, in the same units as the 30000
                // bond timeout.
                if (timeout > 0L) {
                    serviceHost.scheduler.schedule(scanTimeoutTask, timeout);
                }
            } else {
                Debugger.w(TAG,"scan: Missing permissions " + Arrays.toString(rxBleClient.getRecommendedScanRuntimePermissions()));
            }
        }
        else {
            if (scanSubscription != null) {
                // Disposing runs the doFinally action attached when the scan started.
                scanSubscription.dispose();
            }
        }
    }
}
