/*
 * Turns the results of permission and feature-settings requests into state updates for the
 * permission request that PermissionQueueUseCase reports as current. It also starts the chat
 * service when a selection changes. The permission path turns the result map into parallel name
 * and grant arrays and decides whether everything was granted. It then reacts to microphone and
 * location entries, tells the location tracker when location was allowed, works out what could
 * still be asked, clears the controller's pending flag and reports allowed or failed. The feature
 * path ignores the result code and re-checks the permission itself. When no request is current,
 * both paths only log a skip.
 */
package app.permissions;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;

import androidx.activity.result.ActivityResult;

import util.AlertUtils;

import app.state.CoreStateAccessor;

import app.kotlin.UnitValue;

import app.permission.PermissionController;
import app.permission.PermissionItemRequest;

import app.state.PermissionCallback;

import collections.ListKt;

import com.milalia.eptt.android.common.LocationTracker;
import com.milalia.eptt.android.di.base.BaseActivity;
import com.milalia.eptt.android.domain.PermissionQueueUseCase;
import com.milalia.eptt.android.permissions.PermissionCheckerKt;
import com.milalia.eptt.android.permissions.PermissionIdEnum;
import com.milalia.eptt.android.permissions.PermissionStateEnum;
import com.milalia.eptt.android.service.LocalBinder;
import com.milalia.eptt.android.service.PttService;
import com.milalia.eptt.android.service.SelectorCallbacks;
import com.milalia.eptt.jcommon.Debugger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import androidx.preference.PreferenceManager;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handles the permission launcher result (kind 0, a map of permission to grant)
 * and the feature launcher result (other kinds, an ActivityResult).
 */
public final class PermissionResultHandler implements androidx.activity.result.a_2, SelectorCallbacks {

    /**
     * Picks the branch in a(). Kind 0 expects a Map<String, Boolean> argument and any other value
     * expects an ActivityResult. A mismatched argument fails its cast with ClassCastException.
     */
    public final int kind;
    /**
     * Every branch uses this activity's permission queue, controller and base context. It is also
     * the target of moveTaskToBack and startChatService.
     */
    public final BaseActivity activity;

    public PermissionResultHandler(BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Both launchers share this single callback entry, which branches on kind and not on the
     * argument's runtime type.
     */
    @Override
    public void a(Object p0) {
        switch (kind) {
            case 0: {
                BaseActivity activity = this.activity;
                Map<String, Boolean> result = (Map<String, Boolean>) p0;
                com.google.gson.internal.bind.a_2.k("this$0", activity);
                Debugger.i("BA", "permissionLauncher result.size=" + result.size());
                activity.getPermissionQueueUseCase();
                PermissionItemRequest request = PermissionQueueUseCase.getCurrentRequest();
                UnitValue handled;
                // With no current request, no queued request owns this result, so handled stays
                // null and only the skip line is logged.
                if (request != null) {
                    PermissionQueueUseCase useCase = activity.getPermissionQueueUseCase();
                    PermissionIdEnum id = request.data.permissionId;
                    PermissionController factory = activity.permissionCallbacks;
                    // An uninitialized permissionCallbacks makes the Kotlin intrinsic throw
                    // UninitializedPropertyAccessException, so the throw null is never reached.
                    if (factory == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("permissionFactory");
                        throw null;
                    }
                    Context baseContext = activity.getBaseContext();
                    com.google.gson.internal.bind.a_2.j("baseContext", baseContext);
                    com.google.gson.internal.bind.a_2.k("id", id);
                    Debugger.i("PQC", "processPermissionsResult id=" + id + " requestCode=9 perms=" + result);
                    // Builds parallel arrays, with perms[i] taken from keySet and grants[i] from
                    // values. This relies on the map iterating both views in the same order. True
                    // becomes 0 and false becomes -1, the Android granted and denied codes.
                    ArrayList<Integer> grantList = new ArrayList<>(result.size());
                    Collection<String> keys = result.keySet();
                    int locDenied = 0;
                    String[] perms = keys.toArray(new String[0]);
                    Iterator<Boolean> values = result.values().iterator();
                    while (values.hasNext()) {
                        grantList.add(Integer.valueOf(values.next().booleanValue() ? 0 : -1));
                    }
                    int[] grants = ListKt.toIntArray(grantList);

                    // All granted only when at least one result came back and none was denied.
                    boolean allGranted = false;
                    // Example: {CAMERA=true, RECORD_AUDIO=false} gives grants [0, -1], the loop
                    // stops at index 1 and allGranted is false.
                    if (grants.length >= 1) {
                        allGranted = true;
                        for (int index = 0; index < grants.length; index++) {
                            if (grants[index] != 0) {
                                allGranted = false;
                                break;
                            }
                        }
                    }

                    // Whether the microphone was ever allowed is read from the default shared
                    // preferences of the controller's activity. If that activity or its base
                    // context is null, the controller's own micEverGranted field is used instead.
                    ContextWrapper wrapper = factory.activity;
                    boolean wasMicGranted;
                    Context wrapperBaseContext;
                    if (wrapper != null && (wrapperBaseContext = wrapper.getBaseContext()) != null) {
                        wasMicGranted = PreferenceManager.getDefaultSharedPreferences(wrapperBaseContext)
                                .getBoolean("MICROPHONE_PERMISSION_WAS_ALLOWED", false);
                    } else {
                        wasMicGranted = factory.micEverGranted;
                    }
                    Debugger.w("PQC",
                            "processPermissionsResult id=" + id + " request=9, permsSize=" + perms.length
                            + ", grantsSize=" + grants.length + ", result=" + allGranted + " wasMicGranted=" + wasMicGranted);
                    int grantCount = grants.length;
                    boolean locRequested = false;
                    // Handles each returned permission in turn. Names that no case matches fall to
                    // default and are only logged.
                    for (int index = 0; index < grantCount; index++) {
                        Debugger.w("PQC",
                                new StringBuilder("processPermissionsResult perm=").append(perms[index]).append('=')
                                .append(grants.length != 0 ? String.valueOf(grants[index]) : "null")
                                .toString());
                        String perm = perms[index];
                        switch (perm) {
                            case "android.permission.POST_NOTIFICATIONS":
                                if (grants[index] != 0) {
                                    break;
                                }
                                Debugger.i("PQC", "processPermissionsResult POST_NOTIFICATIONS granted");
                                break;
                            case "android.permission.ACCESS_FINE_LOCATION":
                                // locDenied stays 0 while every location entry so far was granted.
                                // After any denial it rises by one for each later location entry,
                                // whatever that entry's grant. Example: fine location granted then
                                // background denied gives 0, then 1.
                                locDenied = locDenied == 0 && grants[index] == 0 ? 0 : locDenied + 1;
                                locRequested = true;
                                break;
                            case "android.permission.RECORD_AUDIO":
                                if (grants[index] == 0 && wasMicGranted && id == PermissionIdEnum.RECORD_AUDIO_BG) {
                                    Debugger.i("PQC", "processPermissionsResult soloMicPermGranted");
                                }
                                // Every RECORD_AUDIO entry, granted or not, makes the controller
                                // re-check the microphone and notifies the SDK. The
                                // soloMicPermGranted test above only adds a log line.
                                factory.checkMicrophonePermission(id, true);
                                PermissionStateEnum.Companion.getClass();
                                PermissionCheckerKt.notifySdk(baseContext, id, factory);
                                break;
                            case "android.permission.ACCESS_BACKGROUND_LOCATION":
                                locDenied = locDenied == 0 && grants[index] == 0 ? 0 : locDenied + 1;
                                locRequested = true;
                                break;
                            default:
                                break;
                        }
                        int grant = grants[index];
                    }
                    Debugger.i("PQC",
                            "processPermissionsResult id=" + id + " requestCode=9 locPermRequested=" + locRequested
                            + " locPermDenied=" + locDenied + " allPermsGranted=" + allGranted);
                    // The tracker is told only when the result held at least one location
                    // permission and none of them was denied. Each link from the service
                    // connection down to the tracker may be null, and then the call is skipped
                    // without error.
                    if (locRequested && locDenied == 0) {
                        useCase.commonUseCase.getClass();
                        if (app.injection.ChatServiceConnection.bound) {
                            LocalBinder binder = app.injection.ChatServiceConnection.serviceCore;
                            if (binder != null) {
                                PttService service = binder.service.coreManager;
                                if (service != null) {
                                    LocationTracker tracker = service.locationTracker;
                                    if (tracker != null) {
                                        tracker.onLocationPermissionGranted();
                                    }
                                }
                            }
                        }
                    }
                    boolean checkDangerous;
                    // For the Bluetooth-scan and location ids, a full grant clears
                    // needsBackgroundLocation. checkDangerous becomes true only on Android 11 (R)
                    // and later; otherwise the case falls through to default, which sets it false.
                    switch (id) {
                        case BLUETOOTH_SCAN:
                        case LOCATION_FINE:
                        case LOCATION:
                            if (allGranted) {
                                factory.needsBackgroundLocation = false;
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                    checkDangerous = true;
                                    break;
                                }
                            }
                        default:
                            checkDangerous = false;
                            break;
                    }
                    boolean noAskablePerms;
                    // Collects the permissions that could still be requested: those the controller
                    // does not treat as granted under the two permission filters and that
                    // AlertUtils does not say to skip. Each pass reads permissionRepository twice
                    // and throws if it is uninitialized.
                    if (!allGranted) {
                        ArrayList<String> askableList = new ArrayList<>();
                        int permCount = perms.length;
                        int index = 0;
                        while (index < permCount) {
                            String perm = perms[index];
                            Debugger.s("PF", "getAskablePermissions: check: " + perm);
                            CoreStateAccessor commonUseCase = factory.permissionRepository;
                            if (commonUseCase == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("commonUseCase");
                                throw null;
                            }
                            boolean locationEnabled = commonUseCase.isPermissionFilterEnabled();
                            CoreStateAccessor commonUseCase2 = factory.permissionRepository;
                            if (commonUseCase2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("commonUseCase");
                                throw null;
                            }
                            if (!factory.isLocationOrStorageGranted(perm, locationEnabled, commonUseCase2.isExtendedPermissionFilterEnabled())
                                    && !AlertUtils.shouldSkipPermission(activity, perm)) {
                                Debugger.s("PF", "getAskablePermissions: askable: " + perm);
                                askableList.add(perm);
                            }
                            index++;
                        }
                        String[] askable;
                        if (!askableList.isEmpty()) {
                            askable = askableList.toArray(new String[0]);
                        } else {
                            askable = null;
                        }
                        // An empty askable list is turned into null, so both null and zero length
                        // mean nothing is left to ask. A full grant skips the scan and also counts
                        // as nothing askable.
                        noAskablePerms = askable == null || askable.length == 0;
                    } else {
                        noAskablePerms = true;
                    }
                    Debugger.i("PQC", "processPermissionsResult noAskablePerms=" + noAskablePerms + " checkDangerous=" + checkDangerous);
                    // pendingRequest is cleared while holding the controller's monitor, which
                    // orders the write with any other block that synchronizes on the same
                    // controller.
                    synchronized (factory) {
                        factory.pendingRequest = false;
                    }
                    // An empty result map lands in the failOs branch, because allGranted is false
                    // whenever grants is empty.
                    if (allGranted) {
                        PermissionStateEnum.Companion.getClass();
                        PermissionStateEnum.state.allowed(baseContext, id);
                    } else {
                        PermissionStateEnum.Companion.getClass();
                        PermissionCallback.failOs(PermissionStateEnum.state, baseContext, id);
                    }
                    // This is a post-increment that runs only on Android 9 (P) and later for
                    // RECORD_AUDIO_BG, because the condition short-circuits. The old value is
                    // compared, so 0 and 1 keep the activity in front and the third such result,
                    // with value 2, moves the task to the back.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && id == PermissionIdEnum.RECORD_AUDIO_BG && factory.recordAudioBgResults++ > 1) {
                        Debugger.i("PQC", "processPermissionsResult RECORD_AUDIO_BG");
                        activity.moveTaskToBack(true);
                    }
                    // handled records that a current request existed, and only its null case
                    // reaches the skip log.
                    handled = UnitValue.INSTANCE;
                } else {
                    handled = null;
                }
                if (handled == null) {
                    Debugger.w("BA", "skip permissionLauncher result.size=" + result.size());
                }
                return;
            }
            default: {
                // The argument must be an ActivityResult here. Its result code is used only in log
                // lines.
                ActivityResult result = (ActivityResult) p0;
                BaseActivity activity = this.activity;
                com.google.gson.internal.bind.a_2.k("this$0", activity);
                Debugger.i("BA", "featureLauncher result=" + result.getResultCode());
                activity.getPermissionQueueUseCase();
                PermissionItemRequest request = PermissionQueueUseCase.getCurrentRequest();
                int resultCode = result.getResultCode();
                UnitValue handled;
                if (request != null) {
                    activity.getPermissionQueueUseCase();
                    Context baseContext = activity.getBaseContext();
                    com.google.gson.internal.bind.a_2.j("baseContext", baseContext);
                    PermissionIdEnum id = request.data.permissionId;
                    com.google.gson.internal.bind.a_2.k("id", id);
                    Debugger.i("PQC", "processFeatureResult id=" + id + " code=" + resultCode + " data=" + result.getData());
                    PermissionStateEnum.Companion.getClass();
                    // The outcome comes from re-checking the permission now, not from the result
                    // code, so a cancelled settings screen still counts as allowed if the
                    // permission is held.
                    if (PermissionCheckerKt.isPermissionAllowed(baseContext, id)) {
                        PermissionStateEnum.state.allowed(baseContext, id);
                    } else {
                        PermissionCallback.failOs(PermissionStateEnum.state, baseContext, id);
                    }
                    handled = UnitValue.INSTANCE;
                } else {
                    handled = null;
                }
                if (handled == null) {
                    Debugger.w("BA", "skip featureLauncher result=" + resultCode);
                }
                return;
            }
        }
    }

    // SelectorCallbacks
    @Override
    public void onSelectionChanged() {
        // Whatever kind this handler was built with, a selection change asks
        // BaseActivity.startChatService to start the chat service for this activity.
        BaseActivity activity = this.activity;
        com.google.gson.internal.bind.a_2.k("this$0", activity);
        BaseActivity.startChatService(activity);
    }
}
