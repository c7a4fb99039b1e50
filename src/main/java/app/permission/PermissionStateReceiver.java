/*
 * Handles system broadcasts for one watched state, chosen by the kind number, and turns each into
 * a CheckPermission input for the permission queue on the owner's app scope. The Bluetooth kind
 * queues a check only when the adapter settles on or off. The GPS kind picks one of the two
 * location ids from the queue's current request, and when location is enabled it reschedules the
 * owner's location task one second out. The other kinds queue their check on every broadcast.
 * Service state is read through the static ChatServiceConnection fields, guarded for an unbound
 * service or a missing core.
 */
package app.permission;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.milalia.eptt.android.domain.PermissionQueueUseCase;
import com.milalia.eptt.android.permissions.PermissionIdEnum;
import com.milalia.eptt.android.permissions.PermissionScopeEnum;
import com.milalia.eptt.android.service.PttService;
import com.milalia.eptt.android.service.LocalBinder;

import app.injection.ChatServiceConnection;
import app.dispatch.TaggedDispatcher;
import logging.Logger2;
import app.state.CheckPermission;
import app.state.ExpiringTask;

public final class PermissionStateReceiver extends BroadcastReceiver {
    /**
     * 0 is Bluetooth, 1 data saver, 2 GPS, 3 battery optimization and 4 notifications; any other
     * value is handled as exact alarms.
     */
    public final int kind;
    public final PermissionReceivers owner;

    public PermissionStateReceiver(PermissionReceivers permissionReceivers, int kind) {
        this.kind = kind;
        this.owner = permissionReceivers;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        boolean enabledOs = false;
        // Shared by the Bluetooth and GPS branches; it stays null when the service is unbound or
        // has no core, and both branches then read it as false.
        Boolean bool = null;
        PermissionReceivers permissionReceivers = this.owner;
        switch (this.kind) {
            case 0:
                com.google.gson.internal.bind.a_2.k("context", context);
                com.google.gson.internal.bind.a_2.k("intent", intent);
                if (ChatServiceConnection.bound) {
                    LocalBinder localBinder = ChatServiceConnection.serviceCore;
                    if (localBinder != null) {
                        PttService chatCoreManager = localBinder.service.coreManager;
                        if (chatCoreManager != null) {
                            bool = chatCoreManager.featureChecker.isBluetoothHeadsetEnabled();
                        }
                    }
                }
                // Used only in the log line; it does not gate the check.
                boolean booleanValue = bool != null ? bool.booleanValue() : false;
                // -1 is returned when an extra is absent, and -1 is neither STATE_ON nor
                // STATE_OFF, so a broadcast without a new state queues nothing.
                int intExtra = intent.getIntExtra("android.bluetooth.adapter.extra.PREVIOUS_STATE", -1);
                int intExtra2 = intent.getIntExtra("android.bluetooth.adapter.extra.STATE", -1);
                Logger2.logAppend(new StringBuilder("BluetoothReceiver.onReceive btForPtt=").append(booleanValue).append(", ").append(intExtra).append(" -> "), intExtra2, "PR");
                // Only STATE_ON and STATE_OFF count; the turning-on and
                // turning-off states and repeats of the same state are ignored.
                if (intExtra2 != intExtra && (intExtra2 == BluetoothAdapter.STATE_ON || intExtra2 == BluetoothAdapter.STATE_OFF)) {
                    PermissionQueueUseCase.handleInput(new CheckPermission(context, PermissionIdEnum.BLUETOOTH_SERVICE), permissionReceivers.appScope);
                    break;
                }
                break;
            case 1:
                com.google.gson.internal.bind.a_2.k("context", context);
                com.google.gson.internal.bind.a_2.k("intent", intent);
                PermissionQueueUseCase.handleInput(new CheckPermission(context, PermissionIdEnum.DATA_SAVER), permissionReceivers.appScope);
                break;
            case 2:
                com.google.gson.internal.bind.a_2.k("context", context);
                com.google.gson.internal.bind.a_2.k("intent", intent);
                // While the service is unbound both values default to true, so a GPS change still
                // queues a check before the service connects.
                boolean isCoreReady = ChatServiceConnection.bound ? permissionReceivers.commonUseCase.isCoreReady() : true;
                boolean isAudioActive = ChatServiceConnection.bound ? permissionReceivers.commonUseCase.isAudioActive() : true;
                // The LOCATION_ENABLED extra is read only on API 30 and later, and it feeds only
                // the log.
                boolean booleanExtra = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? intent.getBooleanExtra("android.location.extra.LOCATION_ENABLED", false) : false;
                if (ChatServiceConnection.bound) {
                    LocalBinder localBinder2 = ChatServiceConnection.serviceCore;
                    if (localBinder2 != null) {
                        PttService chatCoreManager2 = localBinder2.service.coreManager;
                        if (chatCoreManager2 != null) {
                            bool = chatCoreManager2.featureChecker.isLocationEnabled(false, true);
                        }
                    }
                }
                // False unless the bound core reports location enabled; it controls the reschedule
                // below, not the check.
                enabledOs = bool != null ? bool.booleanValue() : false;
                StringBuilder message = Logger2.newBuilder("GpsStateReceiver.onReceive check=", isCoreReady, " locInUse=", isAudioActive, " enabledOs=");
                com.bumptech.glide.d_2.v(message, enabledOs, " enabled=", booleanExtra, " api=");
                Logger2.logAppend(message, Build.VERSION.SDK_INT, "PR");
                if (isCoreReady) {
                    PermissionIdEnum permissionIdEnum = PermissionIdEnum.LOCATION_SERVICE;
                    // The current request decides the id only when it is itself a location id. For
                    // example, a pending BLE-scan request keeps LOCATION_SERVICE_BLE_SCAN, while a
                    // pending microphone request falls back to LOCATION_SERVICE.
                    PermissionItemRequest currentRequest = PermissionQueueUseCase.getCurrentRequest();
                    if (currentRequest != null) {
                        permissionIdEnum = currentRequest.data.permissionId;
                        if (permissionIdEnum != PermissionIdEnum.LOCATION_SERVICE && permissionIdEnum != PermissionIdEnum.LOCATION_SERVICE_BLE_SCAN) {
                            permissionIdEnum = PermissionIdEnum.LOCATION_SERVICE;
                        }
                    }
                    // LOCATION_SERVICE is checked with PROVISIONED scope and the BLE-scan id with
                    // CONTEXTUAL scope.
                    PermissionQueueUseCase.handleInput(new CheckPermission(context, permissionIdEnum == PermissionIdEnum.LOCATION_SERVICE ? PermissionScopeEnum.PROVISIONED : PermissionScopeEnum.CONTEXTUAL, permissionIdEnum), permissionReceivers.appScope);
                    // With location off the check above still stands, but the task is left as it
                    // is.
                    if (!enabledOs) {
                        return;
                    }
                    // Reschedule the location task with a one second delay
                    TaggedDispatcher taggedDispatcher = permissionReceivers.locationRequestTask;
                    if (ChatServiceConnection.bound) {
                        LocalBinder localBinder3 = ChatServiceConnection.serviceCore;
                        if (localBinder3 != null) {
                            PttService chatCoreManager3 = localBinder3.service.coreManager;
                            if (chatCoreManager3 != null) {
                                if (ChatServiceConnection.bound) {
                                    LocalBinder localBinder4 = ChatServiceConnection.serviceCore;
                                    if (localBinder4 != null) {
                                        PttService chatCoreManager4 = localBinder4.service.coreManager;
                                        if (chatCoreManager4 != null) {
                                            // The same task object is cancelled and then scheduled
                                            // 1000 ms out on the core's session collection; with
                                            // no core nothing is scheduled.
                                            chatCoreManager4.sessionCollection.cancel((ExpiringTask) taggedDispatcher.primary);
                                        }
                                    }
                                }
                                chatCoreManager3.sessionCollection.schedule((ExpiringTask) taggedDispatcher.primary, 1000L);
                                break;
                            }
                        }
                    }
                }
                break;
            // The battery, notification and exact alarm branches queue their check without reading
            // anything from the intent.
            case 3:
                com.google.gson.internal.bind.a_2.k("context", context);
                com.google.gson.internal.bind.a_2.k("intent", intent);
                PermissionQueueUseCase.handleInput(new CheckPermission(context, PermissionIdEnum.IGNORE_BATTERY_OPTIMIZATIONS), permissionReceivers.appScope);
                break;
            case 4:
                com.google.gson.internal.bind.a_2.k("context", context);
                com.google.gson.internal.bind.a_2.k("intent", intent);
                PermissionQueueUseCase.handleInput(new CheckPermission(context, PermissionIdEnum.POST_NOTIFICATIONS), permissionReceivers.appScope);
                break;
            // Also covers kind 5 and any unexpected number.
            default:
                com.google.gson.internal.bind.a_2.k("context", context);
                com.google.gson.internal.bind.a_2.k("intent", intent);
                PermissionQueueUseCase.handleInput(new CheckPermission(context, PermissionIdEnum.SCHEDULE_EXACT_ALARM), permissionReceivers.appScope);
                break;
        }
    }
}
