/*
 * Decides, for each PermissionIdEnum, whether a runtime permission or device feature is granted
 * and whether it can be asked for at all, and keeps a shared queue of pending requests in
 * PermissionStateEnum's static fields. checkAllPermissions and checkPermission combine isInScope,
 * isPermissionCheckable and isPermissionAllowed to add, re-show or remove queue entries, and each
 * check ends in notifySdk, which pushes microphone, Bluetooth and phone-state grants to the bound
 * service. Many checks reach the service through ChatServiceConnection and fall back to a fixed
 * result when any link of that chain is missing. requestState and setState move the permission
 * state machine, and finishStopping empties the queue once no response is awaited. commonUseCase
 * must be set before getPermissionScope, logQueue or setState run, because they go through
 * getCommonUseCase, which throws while it is unset.
 */
package com.milalia.eptt.android.permissions;

import android.app.AlarmManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;

import app.injection.ChatServiceConnection;

import com.renvetro.eptt.android.R;
import com.milalia.eptt.android.common.tunable.PlatformTunablesHelper;
import com.milalia.eptt.android.common.tunable.platforms.SiyataSD7;
import com.milalia.eptt.android.common.tunable.platforms.Sonim;
import com.milalia.eptt.android.service.PttService;
import com.milalia.eptt.android.service.FeatureChecks;
import com.milalia.eptt.android.service.LocalBinder;
import com.milalia.eptt.core.common.Configuration;
import com.milalia.eptt.jcommon.Debugger;

import app.permission.PermissionController;
import app.permission.PermissionItemData;
import app.permission.PermissionItemRequest;

import java.util.ArrayList;
import java.util.Objects;
import java.util.function.Predicate;

import kotlin.NoWhenBranchMatchedException;

import app.coroutine.AppContextScope;

import app.state.ContextProvider;
import app.state.PermissionOutputEvent;
import app.state.CoreStateAccessor;
import app.state.PermissionCallback;
import app.state.CheckPermissionsWithRescan;
import app.state.InitPermission;

import util.AlertUtils;
import androidx.core.app.NotificationManagerCompat;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds only static methods; the mutable state they share (state, queue, requestCounter, stopping,
 * stopped, uiScope, commonUseCase) lives in static fields of PermissionStateEnum.
 */
public final class PermissionCheckerKt {
    /**
     * Checks every id that isInScope accepts for the given scope, walking PermissionIdEnum in
     * declaration order, so ids newly added to the queue in one call receive increasing request
     * numbers in that same order.
     */
    public static final void checkAllPermissions(Context con, PermissionScopeEnum scope) {
        Debugger.i(PermissionCheckerKt.getLogTag(), "checkAllPermissions scope=" + scope);
        ArrayList<PermissionIdEnum> permissionIds = new ArrayList<>();
        for (final PermissionIdEnum pie : PermissionIdEnum.values()) {
            if (PermissionCheckerKt.isInScope(pie, scope)) {
                permissionIds.add(pie);
            }
        }
        // Each checkPermission call may add to, update or remove from the shared queue and reports
        // to the service through notifySdk; the returned result is ignored here.
        for (final PermissionIdEnum pie : permissionIds) {
            PermissionCheckerKt.checkPermission(con, scope, pie);
        }
    }

    /*
     * Completes a pending stop once no user or OS response is awaited.
     */
    public static final void finishStopping() {
        // Setting stopping only asks for a stop; stopped is set here just when the state is
        // neither AWAIT_USER_RESPONSE nor AWAIT_OS_RESPONSE, so a stop asked while a dialog or OS
        // prompt is open stays pending until this runs again after the response.
        if (PermissionStateEnum.stopping
                && !PermissionStateEnum.stopped) {
            PermissionCallback curState = PermissionStateEnum.state;
            boolean queueReady = !(curState == PermissionStateEnum.AWAIT_USER_RESPONSE
                    || curState == PermissionStateEnum.AWAIT_OS_RESPONSE);
            if (queueReady) {
                PermissionStateEnum.queue.clear();
                PermissionStateEnum.stopped = true;
            }
        }
    }

    /**
     * Returns DENIED when the id is in scope, checkable and not granted; ALLOWED when granted;
     * otherwise SKIPPED. For example an ungranted id that is out of scope, or not checkable on
     * this device, yields SKIPPED and leaves the queue untouched.
     */
    public static PermissionResultEnum checkPermission(Context con, PermissionScopeEnum scope, PermissionIdEnum id) {
        boolean isInScope = PermissionCheckerKt.isInScope(id, scope);
        boolean checkable = PermissionCheckerKt.isPermissionCheckable(id);
        boolean allowed = PermissionCheckerKt.isPermissionAllowed(con, id);
        boolean inQueue = false;
        // Finds whether any queued request already carries this id; the queue can hold at most one
        // request per id as long as adds only go through this method.
        for (final PermissionItemRequest r : PermissionStateEnum.queue) {
            if (r.data.permissionId == id) {
                inQueue = true;
                break;
            }
        }
        PermissionResultEnum permissionResult = allowed ? PermissionResultEnum.ALLOWED : PermissionResultEnum.SKIPPED;
        Debugger.v(PermissionCheckerKt.getLogTag(), "checkPermission id=" + id + " scope=" + scope
                + " inScope=" + isInScope + " requestCounter=" + PermissionStateEnum.requestCounter
                + " checkable=" + checkable + " allowed=" + allowed + " queued=" + inQueue);

        // A denied id is queued only once; a repeat check reuses the existing entry instead of
        // taking a new request number.
        if (isInScope && checkable && !allowed) {
            if (inQueue) {
                // Already queued: mark the queued request to be shown again
                PermissionItemRequest updatedRequest = null;
                for (final PermissionItemRequest r : PermissionStateEnum.queue) {
                    if (r.data.permissionId == id) {
                        updatedRequest = r;
                        break;
                    }
                }
                // The entry found by the earlier scan is looked up again here, and the dismissed
                // flag is cleared on it.
                if (updatedRequest != null) {
                    updatedRequest.data.dismissed = false;
                }
            } else {
                Debugger.i(PermissionCheckerKt.getLogTag(), "checkPermission add id=" + id
                        + " requestCounter=" + PermissionStateEnum.requestCounter);
                // The counter is post-incremented: with requestCounter at 3 the new request gets 3
                // and the counter moves to 4, so each added request gets a distinct, rising
                // number.
                PermissionStateEnum.queue.add(new PermissionItemRequest(PermissionStateEnum.requestCounter++,
                        PermissionCheckerKt.createPermissionInfo(con, id), scope));
            }
            permissionResult = PermissionResultEnum.DENIED;
        } else if (allowed && inQueue) {
            Debugger.i(PermissionCheckerKt.getLogTag(), "checkPermission remove id=" + id
                    + " inScope=" + isInScope + " checkable=" + checkable);
            PermissionCheckerKt.removeIdFromQueue(id);
        }
        // Passing no PermissionController means notifySdk only reports grants to the service and
        // never updates the stored microphone preference.
        PermissionCheckerKt.notifySdk(con, id, null);
        return permissionResult;
    }

    /**
     * Allowed wins over checkable: a FEATURE that is allowed but not checkable still gets
     * user_green. Every type other than FEATURE follows the triangle branches, and an unallowed,
     * checkable entry of such a type ends in triangle_red.
     */
    public static int getIconResId(boolean allowed, boolean checkable, PermissionTypeEnum type) {
        if (type == PermissionTypeEnum.FEATURE && allowed)
            return R.drawable.user_green;
        else if (type == PermissionTypeEnum.FEATURE && !checkable)
            return R.drawable.user_grey;
        else if (type == PermissionTypeEnum.FEATURE )
            return R.drawable.user_red;
        else if (type == PermissionTypeEnum.PERMISSION && allowed )
            return R.drawable.triangle_green;
        else if (type == PermissionTypeEnum.PERMISSION && !checkable)
            return R.drawable.triangle_grey;
        else
            return R.drawable.triangle_red;
    }

    /**
     * Returns the common use case; throws if it has not been set yet.
     */
    public static CoreStateAccessor getCommonUseCase() {
        CoreStateAccessor coreStateAccessor = PermissionStateEnum.commonUseCase;
        if (coreStateAccessor != null) {
            return coreStateAccessor;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("commonUseCase");
            // The preceding call always throws, so this line is never reached; it only gives the
            // branch an end without a return value.
            throw null;
        }
    }

    /**
     * Returns a PermissionItemData holding current state for UI data.
     */
    public static PermissionItemData createPermissionInfo(Context con, PermissionIdEnum id) {
        // allowed is read once and used both for the item and for its icon, so the icon colour
        // matches the stored grant even if the grant changes meanwhile.
        boolean allowed = PermissionCheckerKt.isPermissionAllowed(con, id);
        return new PermissionItemData(id, allowed, false, PermissionCheckerKt.getIconResId(allowed, PermissionCheckerKt.isPermissionCheckable(id), id.type));
    }

    /**
     * Returns PROVISIONED while the core is active and NECESSARY otherwise; ss and
     * connectedToServer are only logged. The two getCommonUseCase calls make this throw when
     * commonUseCase is unset.
     */
    public static PermissionScopeEnum getPermissionScope() {
        getCommonUseCase();
        boolean registered = CoreStateAccessor.isCoreActive();
        getCommonUseCase();
        int ss = CoreStateAccessor.getCoreState(0);
        Debugger.v(PermissionCheckerKt.getLogTag(), "getPermissionScope registered=" + registered + " ss=" + ss + " connected=" + PermissionStateEnum.connectedToServer);
        return registered ? PermissionScopeEnum.PROVISIONED : PermissionScopeEnum.NECESSARY;
    }

    /**
     * The tag follows the current state, so log lines show which state was active; this reads
     * PermissionStateEnum.state, so state must already hold a value.
     */
    public static String getLogTag() {
        return "PSE." + PermissionStateEnum.state.getTag();
    }

    /**
     * Checks whether the given permission or feature is currently allowed.
     * Service-side checks read false while the service is not bound.
     */
    public static boolean isPermissionAllowed(Context context, PermissionIdEnum id) {
        com.google.gson.internal.a_2.q(PermissionCheckerKt.getLogTag(), "isPermissionAllowed id=" + id + " bound=" + ChatServiceConnection.bound + " context=" + context);
        String[] permissions = id.permissions;
        boolean allowed;
        // An id with no case throws NoWhenBranchMatchedException.
        switch (id) {
            case OVERLAY: {
                Boolean canDrawOverlays = null;
                // Each service-backed case walks bound, serviceCore and coreManager; if any link
                // is missing the Boolean stays null and the id reads as not allowed.
                if (ChatServiceConnection.bound) {
                    LocalBinder binder = ChatServiceConnection.serviceCore;
                    if (binder != null) {
                        PttService escManager = binder.service.coreManager;
                        if (escManager != null) {
                            FeatureChecks featureChecks = escManager.featureChecker;
                            // When skipOverlaysCheck is set, the system overlay setting is not
                            // consulted and the overlay reads as allowed.
                            canDrawOverlays = featureChecks.skipOverlaysCheck
                                    || Settings.canDrawOverlays(featureChecks.context);
                        }
                    }
                }
                if (canDrawOverlays != null) {
                    allowed = canDrawOverlays.booleanValue();
                } else  {
                    allowed = false;
                }
                break;
            }
            case POST_NOTIFICATIONS:
                // An id without a permissions array counts as allowed; otherwise only its first
                // entry is checked.
                allowed = permissions == null || AlertUtils.hasPermission(context, permissions[0]);
                break;
            case NOTIFICATIONS: {
                Boolean isNotificationEnabled = null;
                if (ChatServiceConnection.bound) {
                    LocalBinder binder = ChatServiceConnection.serviceCore;
                    if (binder != null) {
                        PttService escManager = binder.service.coreManager;
                        if (escManager != null) {
                            isNotificationEnabled = NotificationManagerCompat.from(escManager.featureChecker.context).areNotificationsEnabled();
                        }
                    }
                }
                if (isNotificationEnabled != null) {
                    allowed = isNotificationEnabled.booleanValue();
                } else {
                    allowed = false;
                }
                break;
            }
            case SCHEDULE_EXACT_ALARM: {
                Boolean canScheduleExactAlarms = null;
                if (ChatServiceConnection.bound) {
                    LocalBinder binder = ChatServiceConnection.serviceCore;
                    if (binder != null) {
                        PttService escManager = binder.service.coreManager;
                        if (escManager != null) {
                            // Exact alarm permission exists only above API 30
                            canScheduleExactAlarms = Build.VERSION.SDK_INT <= Build.VERSION_CODES.R
                                    || ((AlarmManager) escManager.featureChecker.context.getSystemService("alarm")).canScheduleExactAlarms();
                        }
                    }
                }
                if (canScheduleExactAlarms != null) {
                    allowed = canScheduleExactAlarms.booleanValue();
                } else {
                    allowed = false;
                }
                break;
            }
            case PHONE_CALLS: {
                // On any platform other than the two matched here PHONE_CALLS is never allowed,
                // and isPermissionCheckable uses the same test, so checkPermission returns SKIPPED
                // there.
                boolean bSonimOnish = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && PlatformTunablesHelper.tunables() instanceof Sonim)
                        || PlatformTunablesHelper.tunables() instanceof SiyataSD7;
                allowed = bSonimOnish
                        && AlertUtils.getDeniedPermissions(context, permissions).length == 0;
                break;
            }
            case PHONE:
                allowed = AlertUtils.getDeniedPermissions(context, permissions).length == 0;
                break;
            case IGNORE_BATTERY_OPTIMIZATIONS: {
                Boolean isIgnoringBatteryOptimizations = null;
                if (ChatServiceConnection.bound) {
                    LocalBinder binder = ChatServiceConnection.serviceCore;
                    if (binder != null) {
                        PttService escManager = binder.service.coreManager;
                        if (escManager != null) {
                            Context serviceContext = escManager.featureChecker.context;
                            isIgnoringBatteryOptimizations = ((PowerManager) serviceContext.getSystemService("power"))
                                    .isIgnoringBatteryOptimizations(serviceContext.getPackageName());
                        }
                    }
                }
                if (isIgnoringBatteryOptimizations != null) {
                    allowed = isIgnoringBatteryOptimizations.booleanValue();
                } else {
                    allowed = false;
                }
                break;
            }
            case RECORD_AUDIO:
                allowed = permissions == null || AlertUtils.hasPermission(context, permissions[0]);
                break;
            case RECORD_AUDIO_BG:
                allowed = permissions == null || AlertUtils.hasPermission(context, permissions[0]);
                break;
            case LOCATION_SERVICE: {
                Boolean isLocationAllowed = null;
                if (ChatServiceConnection.bound) {
                    LocalBinder binder = ChatServiceConnection.serviceCore;
                    if (binder != null) {
                        PttService escManager = binder.service.coreManager;
                        if (escManager != null) {
                            isLocationAllowed = escManager.featureChecker.isLocationEnabled(false, false);
                        }
                    }
                }
                // A null result from an unbound service reads as not allowed.
                allowed = Boolean.TRUE.equals(isLocationAllowed);
                break;
            }
            case BLUETOOTH_SCAN: {
                Boolean isLocationEnabled = null;
                if (ChatServiceConnection.bound) {
                    LocalBinder binder = ChatServiceConnection.serviceCore;
                    if (binder != null) {
                        PttService escManager = binder.service.coreManager;
                        if (escManager != null) {
                            isLocationEnabled = escManager.featureChecker.getGpsState(false, false);
                        }
                    }
                }
                // The coarse-location grant is checked only while the GPS state reads true; with
                // GPS off or the service unbound, BLUETOOTH_SCAN reads as allowed, not denied.
                if (Boolean.TRUE.equals(isLocationEnabled))
                    allowed = AlertUtils.getDeniedPermissions(context, nb.b_2.T("android.permission.ACCESS_COARSE_LOCATION").toArray(new String[0])).length == 0;
                else
                    allowed = true;
                break;
            }
            case LOCATION_FINE: {
                Boolean isLocationEnabled = null;
                if (ChatServiceConnection.bound) {
                    LocalBinder binder = ChatServiceConnection.serviceCore;
                    if (binder != null) {
                        PttService escManager = binder.service.coreManager;
                        if (escManager != null) {
                            isLocationEnabled = escManager.featureChecker.getGpsState(false, false);
                        }
                    }
                }
                // Same rule as BLUETOOTH_SCAN, but checking the id's own permissions: GPS off or
                // service unbound makes LOCATION_FINE read as allowed.
                if (Boolean.TRUE.equals(isLocationEnabled))
                    allowed = AlertUtils.getDeniedPermissions(context, permissions).length == 0;
                else
                    allowed = true;
                break;
            }
            case LOCATION: {
                boolean el112 = true;
                // Below API Q, with no permissions array, or with feature key 27 off, LOCATION
                // reads as allowed; for example on API 29 with that key on, the first permission
                // decides.
                if (permissions != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    Configuration coConfiguration = PermissionCheckerKt.getCommonUseCase().getConfiguration();
                    boolean featureEnabled = coConfiguration != null && coConfiguration.featureKeys != null
                            && coConfiguration.featureKeys[27];
                    el112 = !featureEnabled || AlertUtils.hasPermission(context, permissions[0]);
                }
                allowed = el112;
                break;
            }
            case DATA_SAVER: {
                Boolean isHighPrecisionOn = null;
                if (ChatServiceConnection.bound) {
                    LocalBinder binder = ChatServiceConnection.serviceCore;
                    if (binder != null) {
                        PttService escManager = binder.service.coreManager;
                        if (escManager != null) {
                            isHighPrecisionOn = escManager.featureChecker.isHighPrecisionOn();
                        }
                    }
                }
                // Allowed only when isHighPrecisionOn returns true; an unbound service reads as
                // not allowed.
                allowed = Boolean.TRUE.equals(isHighPrecisionOn);
                break;
            }
            case BLUETOOTH:
                // Below API S there is nothing to grant, so BLUETOOTH reads as allowed; from S on
                // every permission in the array must be granted.
                allowed = Build.VERSION.SDK_INT < Build.VERSION_CODES.S
                        || AlertUtils.getDeniedPermissions(context, permissions).length == 0;
                break;
            case LOCATION_SERVICE_BLE_SCAN: {
                Boolean isForegroundLocationAllowed = null;
                if (ChatServiceConnection.bound) {
                    LocalBinder binder = ChatServiceConnection.serviceCore;
                    if (binder != null) {
                        PttService escManager = binder.service.coreManager;
                        if (escManager != null) {
                            isForegroundLocationAllowed = escManager.featureChecker.isLocationEnabled(true, false);
                        }
                    }
                }
                allowed = Boolean.TRUE.equals(isForegroundLocationAllowed);
                break;
            }
            case BLUETOOTH_SERVICE: {
                Boolean isBluetoothEnabled = null;
                if (ChatServiceConnection.bound) {
                    LocalBinder binder = ChatServiceConnection.serviceCore;
                    if (binder != null) {
                        PttService escManager = binder.service.coreManager;
                        if (escManager != null) {
                            BluetoothAdapter bluetoothAdapter = ((BluetoothManager) escManager.featureChecker.context
                                    .getSystemService("bluetooth")).getAdapter();
                            // A device with no Bluetooth adapter reads as not allowed rather than
                            // throwing.
                            isBluetoothEnabled = bluetoothAdapter != null && bluetoothAdapter.isEnabled();
                        }
                    }
                }
                allowed = isBluetoothEnabled != null ? isBluetoothEnabled.booleanValue() : false;
                break;
            }
            case CAMERA:
                allowed = permissions == null || AlertUtils.hasPermission(context, permissions[0]);
                break;
            case WRITE_EXTERNAL_STORAGE:
                // Above API P storage writes need no grant here, so the id reads as allowed.
                allowed = Build.VERSION.SDK_INT > Build.VERSION_CODES.P
                        || ((permissions == null || AlertUtils.hasPermission(context, permissions[0])) );
                break;
            case CONTACTS:
                // CONTACTS checks GET_ACCOUNTS directly rather than the id's permissions array.
                allowed = AlertUtils.getDeniedPermissions(context, nb.b_2.T("android.permission.GET_ACCOUNTS").toArray(new String[0])).length == 0;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        Debugger.v(PermissionCheckerKt.getLogTag(), "isPermissionAllowed=" + allowed + " id=" + id + " context=" + context);
        return allowed;
    }

    /**
     * Tells whether the id can be asked for on this device and in its current state;
     * checkPermission queues an ungranted id only when this is true. Each case mirrors the
     * matching one in isPermissionAllowed, and an id with no case throws
     * NoWhenBranchMatchedException.
     */
    public static boolean isPermissionCheckable(PermissionIdEnum id) {
        boolean checkable;
        switch (id) {
            case OVERLAY: {
                Boolean canDraw = null;
                if (ChatServiceConnection.bound) {
                    LocalBinder binder = ChatServiceConnection.serviceCore;
                    if (binder != null) {
                        PttService escManager = binder.service.coreManager;
                        if (escManager != null) {
                            canDraw = escManager.featureChecker.canDrawOverlays();
                        }
                    }
                }
                // OVERLAY is checkable only when the service's canDrawOverlays answers true; an
                // unbound service makes it not checkable, so checkPermission skips it.
                checkable = canDraw != null ? canDraw.booleanValue() : false;
                break;
            }
            case POST_NOTIFICATIONS:
                checkable = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
                break;
            // NOTIFICATIONS is always checkable while isPermissionAllowed reads it as not allowed
            // when the service is unbound, so checking it unbound yields DENIED and queues it;
            // IGNORE_BATTERY_OPTIMIZATIONS and BLUETOOTH_SERVICE behave the same way.
            case NOTIFICATIONS:
                checkable = true;
                break;
            case SCHEDULE_EXACT_ALARM:
                checkable = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
                break;
            case PHONE_CALLS: {
                boolean bSonimOnish = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && PlatformTunablesHelper.tunables() instanceof Sonim)
                        || PlatformTunablesHelper.tunables() instanceof SiyataSD7;
                checkable = bSonimOnish;
                break;
            }
            case PHONE:
                checkable = true;
                break;
            case IGNORE_BATTERY_OPTIMIZATIONS:
                checkable = true;
                break;
            case RECORD_AUDIO:
                checkable = true;
                break;
            case RECORD_AUDIO_BG:
                checkable = true;
                break;
            case LOCATION_SERVICE: {
                Boolean isLocationEnabled = null;
                if (ChatServiceConnection.bound) {
                    LocalBinder binder = ChatServiceConnection.serviceCore;
                    if (binder != null) {
                        PttService escManager = binder.service.coreManager;
                        if (escManager != null) {
                            isLocationEnabled = escManager.featureChecker.getGpsState(false, false);
                        }
                    }
                }
                // The location-related ids are checkable only while the GPS state reads true, so
                // with GPS off or the service unbound they are never queued.
                checkable = Boolean.TRUE.equals(isLocationEnabled);
                break;
            }
            case BLUETOOTH_SCAN: {
                Boolean isLocationEnabled1 = null;
                if (ChatServiceConnection.bound) {
                    LocalBinder binder = ChatServiceConnection.serviceCore;
                    if (binder != null) {
                        PttService escManager = binder.service.coreManager;
                        if (escManager != null) {
                            isLocationEnabled1 = escManager.featureChecker.getGpsState(false, false);
                        }
                    }
                }
                checkable = Boolean.TRUE.equals(isLocationEnabled1);
                break;
            }
            case LOCATION_FINE: {
                Boolean isLocationEnabled2 = null;
                if (ChatServiceConnection.bound) {
                    LocalBinder binder = ChatServiceConnection.serviceCore;
                    if (binder != null) {
                        PttService escManager = binder.service.coreManager;
                        if (escManager != null) {
                            isLocationEnabled2 = escManager.featureChecker.getGpsState(false, false);
                        }
                    }
                }
                checkable = Boolean.TRUE.equals(isLocationEnabled2);
                break;
            }
            case LOCATION: {
                boolean el112;
                // Checkable only from API Q on and only when feature key 27 is on, the same
                // condition under which isPermissionAllowed actually checks the grant.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    Configuration configuration = PermissionCheckerKt.getCommonUseCase().getConfiguration();
                    el112 = configuration != null && configuration.featureKeys != null
                            && configuration.featureKeys[27];
                } else {
                    el112 = false;
                }
                checkable = el112;
                break;
            }
            case DATA_SAVER: {
                Boolean isHighPrecisionOn = null;
                if (ChatServiceConnection.bound) {
                    LocalBinder binder = ChatServiceConnection.serviceCore;
                    if (binder != null) {
                        PttService escManager = binder.service.coreManager;
                        if (escManager != null) {
                            isHighPrecisionOn = escManager.featureChecker.isHighPrecisionOn();
                        }
                    }
                }
                // Only an explicit false makes DATA_SAVER checkable; null from an unbound service
                // does not.
                checkable = Boolean.FALSE.equals(isHighPrecisionOn);
                break;
            }
            case BLUETOOTH:
                checkable = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
                break;
            case LOCATION_SERVICE_BLE_SCAN: {
                Boolean isLocationEnabled3 = null;
                if (ChatServiceConnection.bound) {
                    LocalBinder binder = ChatServiceConnection.serviceCore;
                    if (binder != null) {
                        PttService escManager = binder.service.coreManager;
                        if (escManager != null) {
                            // Checkable uses getGpsState(true, false), while isPermissionAllowed
                            // uses isLocationEnabled(true, false) for this id.
                            isLocationEnabled3 = escManager.featureChecker.getGpsState(true, false);
                        }
                    }
                }
                checkable = Boolean.TRUE.equals(isLocationEnabled3);
                break;
            }
            case BLUETOOTH_SERVICE:
                checkable = true;
                break;
            case CAMERA:
                checkable = true;
                break;
            case WRITE_EXTERNAL_STORAGE:
                // Checkable only up to API P, the same range in which isPermissionAllowed checks
                // the grant.
                checkable = Build.VERSION.SDK_INT <= Build.VERSION_CODES.P;
                break;
            case CONTACTS:
                checkable = true;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        Debugger.v(PermissionCheckerKt.getLogTag(), "isPermissionCheckable=" + checkable + " id=" + id);
        return checkable;
    }

    /**
     * ANY accepts every id; otherwise an id matches its own scope, and PROVISIONED also takes
     * NECESSARY ids. For example NECESSARY scope rejects a PROVISIONED id, while PROVISIONED scope
     * accepts a NECESSARY one.
     */
    public static boolean isInScope(PermissionIdEnum id, PermissionScopeEnum scope) {
        if (scope != PermissionScopeEnum.ANY && id.scope != scope &&
                !(scope == PermissionScopeEnum.PROVISIONED && id.scope == PermissionScopeEnum.NECESSARY)) {
            return false;
        }
        return true;
    }

    /**
     * Returns whether the microphone permission is granted. For some permission ids it also
     * reports that state to the service and, above API 30, the Bluetooth and phone state permissions.
     */
    public static boolean notifySdk(Context context, PermissionIdEnum id, PermissionController self) {
        // The microphone grant is read first for every id and is the return value whether or not
        // anything is reported.
        boolean recordAudioAllowed = AlertUtils.hasPermission(context, "android.permission.RECORD_AUDIO");
        int ordinal = id.ordinal();
        // Only ordinals 4, 5, 7, 8 and 14 (PHONE_CALLS, PHONE, RECORD_AUDIO, RECORD_AUDIO_BG and
        // BLUETOOTH) go on to report state. Every other id just returns the microphone grant. This
        // depends on the order of PermissionIdEnum.
        if (ordinal != 4 && ordinal != 5 && ordinal != 7 && ordinal != 8 && ordinal != 14) {
            return recordAudioAllowed;
        }
        Debugger.i(PermissionCheckerKt.getLogTag(), "notifySdk id=" + id + " micGranted=" + recordAudioAllowed + " wasGranted=" + (self != null ? Boolean.valueOf(self.settingsPending) : null));
        boolean bluetoothAllowed = true;
        // Only a change from the controller's last seen value is acted on; with no controller this
        // block is skipped entirely.
        if (self != null && self.settingsPending != recordAudioAllowed) {
            com.bumptech.glide.d_2.C(new StringBuilder("microphonePermissionWasGranted "), self.settingsPending, " -> ", recordAudioAllowed, "PF");
            if (recordAudioAllowed) {
                ContextWrapper activity = self.activity;
                if (activity != null) {
                    Context context2 = activity.getBaseContext();
                    if (context2 != null) {
                        com.google.gson.internal.bind.a_2.putBooleanPreference(context2, "MICROPHONE_PERMISSION_WAS_ALLOWED", true);
                    }
                }
                // micEverGranted is only ever set to true here, never reset.
                self.micEverGranted = true;
            }
            // Storing the new value means the next call sees no change and does not log or write
            // the preference again.
            self.settingsPending = recordAudioAllowed;
        }
        // This call makes the method throw while commonUseCase is unset, before anything is sent
        // to the service.
        PermissionCheckerKt.getCommonUseCase();
        if (ChatServiceConnection.bound) {
            LocalBinder binder = ChatServiceConnection.serviceCore;
            if (binder != null) {
                PttService escManager = binder.service.coreManager;
                if (escManager != null) {
                    // The service's Bluetooth helper gets the microphone grant on every call for
                    // the listed ids, changed or not.
                    escManager.bluetoothHelper.setRecordPermissionAllowed(recordAudioAllowed);
                }
            }
        }

        int api = Build.VERSION.SDK_INT;
        // Bluetooth connect/scan and phone-state reporting happen only above API R.
        if (api > Build.VERSION_CODES.R) {
            // Both BLUETOOTH_CONNECT and BLUETOOTH_SCAN must be granted; one denied grant makes
            // bluetoothAllowed false.
            if (AlertUtils.getDeniedPermissions(context, new String[]{"android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN"}).length != 0) {
                bluetoothAllowed = false;
            }
            Debugger.i(PermissionCheckerKt.getLogTag(), "notifySdk btGranted=" + bluetoothAllowed);
            PermissionCheckerKt.getCommonUseCase();
            if (ChatServiceConnection.bound) {
                LocalBinder binder = ChatServiceConnection.serviceCore;
                if (binder != null) {
                    PttService escManager = binder.service.coreManager;
                    if (escManager != null) {
                        com.bumptech.glide.c_2.b(com.bumptech.glide.d_2.n("setBluetoothConnectAllowed=", bluetoothAllowed, ", need=")
                                .append(escManager.blockedByPermission).append(", api="), api, "ESCMan");
                        // Start Bluetooth once a pending connect permission has been granted
                        if (api > Build.VERSION_CODES.R && bluetoothAllowed && escManager.blockedByPermission) {
                            // The flag is cleared before connecting, so later calls do not start
                            // the Bluetooth connections again.
                            escManager.blockedByPermission = false;
                            escManager.doBluetoothButtonConnect();
                            escManager.doBluetoothLeButtonConnect();
                        }
                    }
                }
            }

            boolean readPhoneStateAllowed = AlertUtils.hasPermission(context, "android.permission.READ_PHONE_STATE");
            Debugger.i(PermissionCheckerKt.getLogTag(), "notifySdk readPhoneStateGranted=" + readPhoneStateAllowed);
            PermissionCheckerKt.getCommonUseCase();
            if (ChatServiceConnection.bound) {
                LocalBinder binder = ChatServiceConnection.serviceCore;
                if (binder != null) {
                    PttService escManager = binder.service.coreManager;
                    if (escManager != null) {
                        com.bumptech.glide.c_2.b(new StringBuilder("setReadPhoneStateAllowed=").append(readPhoneStateAllowed)
                                .append(", api="), api, "ESCMan");
                        // The phone callback is registered on each such call while
                        // READ_PHONE_STATE is granted; nothing here tracks an earlier
                        // registration.
                        if (api > Build.VERSION_CODES.R && readPhoneStateAllowed) {
                            escManager.networkMonitor.registerPhoneCallback();
                        }
                    }
                }
            }
        }
        // Returns the microphone grant read at the start, not the Bluetooth or phone-state
        // results.
        return recordAudioAllowed;
    }

    /**
     * Launch coroutine for permission output event.
     */
    public static void launchOutput(PermissionOutputEvent event, AppContextScope coroutineScope) {
        PermissionStateEnum.Companion.output(event, coroutineScope);
    }

    /**
     * Calls getPermissionScope, so logging the queue throws while commonUseCase is unset; setState
     * and the reject path of requestState inherit that requirement.
     */
    public static void logQueue() {
        com.google.gson.internal.a_2.q(PermissionCheckerKt.getLogTag(), "queueSize=" + PermissionStateEnum.queue.size() + " stopping=" + PermissionStateEnum.stopping +
                " requestCounter=" + PermissionStateEnum.requestCounter + " permScope=" + PermissionCheckerKt.getPermissionScope() + " uiScope=" +  PermissionStateEnum.uiScope);
        for (final PermissionItemRequest r : PermissionStateEnum.queue) {
            com.google.gson.internal.a_2.q(PermissionCheckerKt.getLogTag(), "id=" + r.data.permissionId + " requestType=" + r.requestType);
        }
    }

    /**
     * Removes every queued request with this id and returns true only when at least one was
     * removed.
     */
    public static boolean removeIdFromQueue(final PermissionIdEnum id) {
        return PermissionStateEnum.queue.removeIf(new Predicate<PermissionItemRequest>() {

            @Override
            public final boolean test(PermissionItemRequest r) {
                return r.data.permissionId == id;
            }
        });
    }

    /**
     * Moves the state machine on request. IDLE is taken only for InitPermission, and PROCESS_QUEUE
     * only for CheckPermissionsWithRescan while the state is IDLE or PROCESS_QUEUE; any other
     * pairing is logged and answered with a busy emit.
     */
    public static void requestState(PermissionStateEnum permState, ContextProvider event, AppContextScope uiScope) {
        boolean curStateAccepts = true;

        // A target state other than IDLE or PROCESS_QUEUE falls to default and is rejected.
        switch (permState) {
            case IDLE:
                if (event instanceof InitPermission) {
                    // Entering IDLE from another state runs the new state's init with the event's
                    // context and the given scope.
                    if (PermissionStateEnum.state != PermissionStateEnum.IDLE) {
                        PermissionCheckerKt.setState(permState);
                        PermissionStateEnum.state.init(event.getContext(), uiScope);
                    } else {
                        // Already IDLE: init is not run again; only the UI scope is replaced and
                        // both stop flags are cleared, so an earlier stop no longer applies.
                        PermissionStateEnum.uiScope = uiScope;
                        PermissionStateEnum.stopping = false;
                        PermissionStateEnum.stopped = false;
                    }
                } else {
                    curStateAccepts = false;
                }
                break;

            case PROCESS_QUEUE:
                // The event type is checked together with the current state, so a rescan arriving
                // while a response is awaited is rejected.
                curStateAccepts = (PermissionStateEnum.state == PermissionStateEnum.PROCESS_QUEUE
                                || PermissionStateEnum.state == PermissionStateEnum.IDLE)
                        && event instanceof CheckPermissionsWithRescan;
                if (curStateAccepts) {
                    if (PermissionStateEnum.state == PermissionStateEnum.IDLE) {
                        PermissionCheckerKt.setState(permState);
                    }
                    // process runs on whatever state is current, which after the switch above is
                    // PROCESS_QUEUE in both accepted cases.
                    PermissionStateEnum.state.process(event.getContext(), event);
                }
                break;

            default:
                curStateAccepts = false;
        }

        if (!curStateAccepts) {
            com.google.gson.internal.a_2.L(PermissionCheckerKt.getLogTag(), "requestState curState=" + PermissionStateEnum.state + " skip: state=" + permState + " event=" + event + " uiScope=" + uiScope);
            PermissionCheckerKt.logQueue();
            PermissionIdEnum recordAudio = PermissionIdEnum.RECORD_AUDIO;
            // The rejecting state emits busy for RECORD_AUDIO with the current microphone grant,
            // so the caller still receives a reply.
            permState.emitBusy(recordAudio, false, PermissionCheckerKt.isPermissionAllowed(event.getContext(), recordAudio), false);
        }
    }

    /**
     * Logs the transition and the queue on every call, even when the new state equals the current
     * one.
     */
    public static void setState(PermissionCallback newState) {
        Debugger.i(getLogTag(), "setState " + PermissionStateEnum.state + " -> " + newState);
        // Objects.equals makes setting the same state a no-op apart from the logging.
        if (!Objects.equals(PermissionStateEnum.state, newState)) {
            PermissionStateEnum.state = newState;
        }
        logQueue();
    }
}
