/*
 * Groups the dependencies shared by the permission broadcast receivers and creates one receiver
 * for each watched system state. Each PermissionStateReceiver gets this object as its owner and a
 * kind number that picks its branch in onReceive: 0 Bluetooth, 1 data saver, 2 GPS, 3 battery
 * optimization, 4 notifications and 5 exact alarms. Receivers reach the queue's scope and core
 * state through these fields. The GPS receiver also uses locationRequestTask to reschedule
 * location work.
 */
package app.permission;

import com.milalia.eptt.android.domain.PermissionQueueUseCase;
import com.milalia.eptt.android.googlemap.domain.LocationUseCase;
import com.milalia.eptt.android.viewState.AppViewStateManager;

import app.dispatch.TaggedDispatcher;
import app.coroutine.AppContextScope;
import ui.tab.OrientationManager;
import app.state.CoreStateAccessor;

public final class PermissionReceivers {
    public final PermissionQueueUseCase permissionQueueUseCase;
    public final CoreStateAccessor commonUseCase;
    public final AppViewStateManager viewStateManager;
    public final OrientationManager orientationManager;
    public final LocationUseCase locationUseCase;
    public final AppContextScope appScope;
    /**
     * Kind numbers must match the switch in PermissionStateReceiver; a wrong number makes a
     * receiver handle a different state.
     */
    public final PermissionStateReceiver ignoreBatteryReceiver = new PermissionStateReceiver(this, 3);
    public final PermissionStateReceiver dataSaverReceiver = new PermissionStateReceiver(this, 1);
    public final PermissionStateReceiver postNotificationsReceiver = new PermissionStateReceiver(this, 4);
    public final PermissionStateReceiver gpsStateReceiver = new PermissionStateReceiver(this, 2);
    public final PermissionStateReceiver bluetoothReceiver = new PermissionStateReceiver(this, 0);
    public final PermissionStateReceiver exactAlarmReceiver = new PermissionStateReceiver(this, 5);
    /**
     * The GPS receiver casts its primary value to ExpiringTask before cancelling and scheduling
     * it.
     */
    public final TaggedDispatcher locationRequestTask = new TaggedDispatcher(this);

    public PermissionReceivers(PermissionQueueUseCase permissionQueueUseCase, CoreStateAccessor commonUseCase,
                               AppViewStateManager viewStateManager, OrientationManager orientationManager,
                               LocationUseCase locationUseCase, AppContextScope appScope) {
        com.google.gson.internal.bind.a_2.k("permissionQueueUseCase", permissionQueueUseCase);
        com.google.gson.internal.bind.a_2.k("commonUseCase", commonUseCase);
        com.google.gson.internal.bind.a_2.k("viewStateManager", viewStateManager);
        com.google.gson.internal.bind.a_2.k("orientationManager", orientationManager);
        com.google.gson.internal.bind.a_2.k("locationUseCase", locationUseCase);
        com.google.gson.internal.bind.a_2.k("appScope", appScope);
        this.permissionQueueUseCase = permissionQueueUseCase;
        this.commonUseCase = commonUseCase;
        this.viewStateManager = viewStateManager;
        this.orientationManager = orientationManager;
        this.locationUseCase = locationUseCase;
        this.appScope = appScope;
    }
}
