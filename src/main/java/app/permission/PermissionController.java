/*
 * Holds the activities, launchers and flags used to request runtime permissions and to open system
 * settings screens. requestPermissions passes a list of permission names to the permission
 * launcher and only logs when that launcher is unset. openAppSettings picks a settings intent by
 * permission id and launches it through the settings launcher. checkMicrophonePermission records a
 * microphone grant under a preference key and reads it back for its log.
 * isLocationOrStorageGranted combines a permission name with the fine-location flag. The launchers
 * and activities are public fields that must be assigned before these calls do anything.
 */
package app.permission;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;

import com.renvetro.eptt.android.R;
import com.milalia.eptt.android.dialog.DialogFactory;
import com.milalia.eptt.android.permissions.PermissionIdEnum;
import com.milalia.eptt.jcommon.Debugger;

import java.util.ArrayList;

import logging.Logger2;
import app.state.CoreStateAccessor;
import androidx.preference.PreferenceManager;

public final class PermissionController {
    public DialogFactory dialog;
    public Activity hostActivity;
    public Activity activity;

    public CoreStateAccessor permissionRepository;
    public ActivityResultLauncher settingsLauncher;
    /**
     * Opens the system screens that turn on a feature (overlay, battery, location, notifications): the
     * activity's for-result launcher that also opens the settings screens, whose result the
     * activity hands back as a feature result.
     */
    public ActivityResultLauncher getFeatureLauncher() {
        return settingsLauncher;
    }
    public boolean settingsPending;


    public ActivityResultLauncher permissionLauncher;
    public int requestCode;

    public boolean fineLocationAllowed = false;
    /** Background location is still to be asked for; cleared once fine and background location are both held. */
    public boolean needsBackgroundLocation = true;
    public boolean micEverGranted;

    public boolean pendingRequest;
    /** RECORD_AUDIO_BG results seen; from the third on (API 28+) the task goes to the background. */
    public int recordAudioBgResults;

    /**
     * Remembers a granted microphone permission and logs whether it has ever been granted.
     */
    public final void checkMicrophonePermission(PermissionIdEnum id, boolean micGranted) {
        com.google.gson.internal.bind.a_2.k("id", id);
        // Only the two microphone ids do anything; every other id goes to default and is ignored.
        switch (id) {
            case RECORD_AUDIO:
            case RECORD_AUDIO_BG:
                if (micGranted) {
                    Context context;
                    Activity currentActivity = this.activity;
                    // With no activity or base context the preference write is skipped, but the
                    // in-memory flag is still set.
                    if (currentActivity != null && (context = currentActivity.getBaseContext()) != null) {
                        com.google.gson.internal.bind.a_2.putBooleanPreference(context, "MICROPHONE_PERMISSION_WAS_ALLOWED", true);
                    }
                    micEverGranted = true;
                }
                Context baseContext;
                // The logged value starts from the in-memory flag and is replaced by the stored
                // preference whenever a context is reachable, so with an activity the stored value
                // wins. A denial never clears either one.
                boolean everGranted = micEverGranted;
                Activity prefsActivity = this.activity;
                if (prefsActivity != null && (baseContext = prefsActivity.getBaseContext()) != null) {
                    everGranted = PreferenceManager.getDefaultSharedPreferences(baseContext).getBoolean("MICROPHONE_PERMISSION_WAS_ALLOWED", false);
                }
                Debugger.w("PF", "checkMicrophonePermission micGranted=" + micGranted + " micEverGranted=" +
                        everGranted);

                break;
            default:
                break;
        }
    }

    public final void requestPermissions(ArrayList arrayList, int code) {
        Logger2.logAppend(new StringBuilder("requestPermissions c=").append(this.hostActivity).append(" a=").append(this.activity).append(" pSize=").append(arrayList.size()).append(" rc="), code, "PF");
        // Stays null only when no launcher is set, and that null is what triggers the failure log
        // below.
        vc.c_2 unitValue = null;
        ActivityResultLauncher launcher = this.permissionLauncher;
        if (launcher != null) {
            Debugger.i("PF", "requestPermissions permissionLauncher");
            // The list becomes a String array and is launched even when it is empty.
            launcher.launch(arrayList.toArray(new String[0]));
            unitValue = vc.c_2.a;
        }
        if (unitValue == null) {
            Debugger.w("PF", "Fail requestPermissions permissionLauncher null");
        }
    }

    public final void openAppSettings(PermissionIdEnum permissionId) {

        Intent intent;
        // Both location ids open the location source screen and Bluetooth opens Bluetooth
        // settings; every other id opens this app's details page.
        if (permissionId == PermissionIdEnum.LOCATION_SERVICE || permissionId == PermissionIdEnum.LOCATION_SERVICE_BLE_SCAN) {
            intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
        } else if (permissionId == PermissionIdEnum.BLUETOOTH_SERVICE) {
            intent = new Intent().setAction("android.settings.BLUETOOTH_SETTINGS");
            com.google.gson.internal.bind.a_2.j("Intent().setAction(Setti\u2026CTION_BLUETOOTH_SETTINGS)", intent);
        } else {
            Debugger.w("PF", "getAppSettingsIntent id=" + permissionId);
            intent = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");

            Context context = this.hostActivity;
            // With no host activity the package part of the URI is null.
            intent.setData(Uri.fromParts("package", context != null ? context.getPackageName() : null, null));
        }
        try {
            ActivityResultLauncher launcher = this.settingsLauncher;
            // An unset settings launcher silently skips the launch. Only a missing settings
            // activity reaches the catch, which logs and shows a short failure toast when an
            // activity is set.
            if (launcher != null) {
                launcher.launch(intent);
            }
        } catch (ActivityNotFoundException exception) {
            Debugger.w("PF", "showAppSettings id=" + permissionId + " fail i=" + intent + " a=" + this.activity + " " + exception);
            Activity activity = this.activity;
            if (activity != null) {
                Toast.makeText(activity, R.string.processing_failure, Toast.LENGTH_SHORT).show();
            }
        }
    }

    public final boolean isLocationOrStorageGranted(String permission, boolean needsFineLocation, boolean storageGranted) {
        // Because && binds before ||, this reads as (fine or background location check) and
        // (needsFineLocation false or fineLocationAllowed), or (WRITE_EXTERNAL_STORAGE check and
        // storageGranted false). For example, a background location name with needsFineLocation
        // true and fineLocationAllowed false gives false.
        return (com.google.gson.internal.bind.a_2.d(permission, "android.permission.ACCESS_FINE_LOCATION") || com.google.gson.internal.bind.a_2.d(permission, "android.permission.ACCESS_BACKGROUND_LOCATION")) && (!needsFineLocation || this.fineLocationAllowed) || com.google.gson.internal.bind.a_2.d(permission, "android.permission.WRITE_EXTERNAL_STORAGE") && !storageGranted;
    }
}
