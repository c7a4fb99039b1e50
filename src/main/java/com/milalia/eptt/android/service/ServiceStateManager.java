/*
 * Keeps the PTT service's DND, silent, location and duty mode states and persists them as one
 * packed int per activation code in a private preferences file. initServiceStates loads that int,
 * applies defaults and feature-key overrides, derives userLocation and writes the result back. The
 * setters change one state and then either save and post a settings task or push the change to the
 * service core. The constructor ties a ZenModeReceiver to this object and runs handler work on the
 * service's looper. getStoredDnd reads only the DND bit, without touching the in-memory states.
 */
package com.milalia.eptt.android.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.milalia.eptt.core.common.Configuration;
import com.milalia.eptt.core.common.Helpers;
import com.milalia.eptt.core.common.ServiceStates;
import com.milalia.eptt.jcommon.Debugger;
import app.keystore.Logger2;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Map;

public final class ServiceStateManager {

    private static final String TAG = "SSSP";

    public final PttService service;
    public final Context context;
    public final AudioManager audioManager;
    public final Handler handler;

    /**
     * defaultPrefs is the app-wide default file; prefs is the "eschat-prefs" file that holds
     * service states and preferred devices.
     */
    public final SharedPreferences defaultPrefs;
    public final SharedPreferences prefs;

    public ZenModeReceiver zenModeReceiver;
    public final ServiceStates serviceStates = new ServiceStates();
    /**
     * Holds 1 or 0, derived from duty mode or location in initServiceStates and setDutyMode.
     */
    public int userLocation = 1;

    public ServiceStateManager(PttService service) {
        this.service = service;
        this.context = service.context;
        audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
        // Tasks posted here run on the service's looper thread, not on the caller's.
        handler = new Handler(service.looper);
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        prefs = context.getSharedPreferences("eschat-prefs", Context.MODE_PRIVATE);

        Debugger.i(TAG, "Attempt to register ZenModeReceiver");

        try {
            zenModeReceiver = new ZenModeReceiver();
            ServiceHolderWrapper listener = new ServiceHolderWrapper(this);
            zenModeReceiver.listeners.add(listener);

            // Registered as not exported, so other apps cannot send broadcasts to it.
            ContextCompat.registerReceiver(this.context, zenModeReceiver, zenModeReceiver.filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        } catch (Exception e) {
            // A failure is only logged, so construction still completes and zen-mode changes
            // simply go unobserved.
            Debugger.e(TAG, "Attempt to register ZenModeReceiver failed: ", e);
        }
    }

    /** The name the user gave the device in its settings, or its model when it has none. */
    public final String getDeviceName() {
        String name = android.provider.Settings.Global.getString(context.getContentResolver(), android.provider.Settings.Global.DEVICE_NAME);
        return name != null ? name : Build.MODEL;
    }

    /**
     * Returns "" for null prefs; otherwise one "\n key: value" line per entry, with a null value
     * printed as "null". If reading throws midway, the lines built so far are returned.
     */
    public static String dumpSharedPrefs(SharedPreferences prefs) {
        if (prefs != null) {
            StringBuilder sb = new StringBuilder();
            try {
                for (Map.Entry<String, ?> prefsEntry : prefs.getAll().entrySet()) {
                    if (prefsEntry != null) {
                        sb.append("\n ").append(prefsEntry.getKey()).append(": ").append(prefsEntry.getValue() != null ? prefsEntry.getValue().toString() : null);
                    }
                }
            } catch (Exception e) {
                Debugger.w(TAG, "Fail dumpSharedPrefs: Internal: " + e);
            }
            return sb.toString();
        }
        return "";
    }

    /**
     * Stores the whole list as Gson JSON under "preferredAudioDevices", replacing any earlier
     * list, and apply writes it asynchronously. The list must not be null, since its size is
     * logged first.
     */
    public final void savePreferredDevices(ArrayList preferredDevices) {
        Debugger.i(TAG, "Save " + preferredDevices.size() + " preferred devices");
        SharedPreferences.Editor editor = prefs.edit();
        Gson gson = new Gson();
        String preferredDeviceJson = gson.toJson(preferredDevices);
        Debugger.i(TAG, preferredDeviceJson);
        editor.putString("preferredAudioDevices", preferredDeviceJson);
        editor.apply();
    }

    /**
     * The duty mode is saved before the configuration is checked, so it persists even when
     * userLocation is left alone.
     */
    public final void setDutyMode(int mode) {
        serviceStates.dutyMode = mode;
        saveServiceStates();
        final Configuration configuration = service.getConfiguration();
        if (configuration != null) {
            // userLocation follows duty mode when feature key 10 is set or key 9 is not; with key
            // 10 off and key 9 on, it keeps its location-derived value. Example: keys 10 and 9
            // both false with mode 0 gives userLocation 0.
            if (configuration.featureKeys[10] || !configuration.featureKeys[9]) {
                if (mode == 1) {
                    userLocation = 1;
                } else {
                    userLocation = 0;
                }
            }
        }
        // The settings task runs later on the service looper, after userLocation has been updated.
        handler.post(new SettingsTask(this, 0));
    }

    /**
     * Decides from the ringer mode and the configuration whether the silent state should be on. It
     * can turn on only when feature key 18 is set, except in the suspended-package case below.
     */
    public final void setImplicitDnd(int ringerMode) {
        final Configuration configuration = service.getConfiguration();
        final int oldState = serviceStates.silent;
        Debugger.i(TAG, "setImplicitDnd: old=" + oldState + ", RM=" + ringerMode);
        boolean on = false;
        if (configuration != null && configuration.featureKeys[18]) {
            if (ringerMode == AudioManager.RINGER_MODE_VIBRATE) {
                if (configuration.activateDndInVibrateMode.use) {
                    on = true;
                    Debugger.i(TAG, "setImplictDndOn");
                }
            } else if ((ringerMode == AudioManager.RINGER_MODE_SILENT || Logger2.isSecure(context)) && configuration.activateDndInSilentMode.use) {
                on = true;
                Debugger.i(TAG, "setImplictDndOn");
            }
        }

        // A suspended package keeps implicit DND on
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && !on) {
            if (context.getPackageManager().isPackageSuspended()) {
                Debugger.w(TAG, "setImplicitDndFromRingerMode: suspended");
                on = true;
            }
        }

        // The core is updated only on a real change, so repeated calls with the same outcome do
        // nothing; this method does not call saveServiceStates.
        if (oldState != (on ? 1 : 0)) {
            serviceStates.silent = (on ? 1 : 0);
            service.updateCoreServiceStates();
        }
    }

    /**
     * Returns bit 0 of the stored packed states for the current activation code, or for "UNKNOWN"
     * when the code is invalid, and returns 0 when nothing is stored.
     */
    public final int getStoredDnd() {
        String userCodeKey = prefs.getString("activationCode", null);
        if (!Helpers.isStringValidActivationCode(userCodeKey)) {
            userCodeKey = "UNKNOWN";
        }
        int hasStored = 0;
        // -1 marks a missing key; saved values range from 0 to 15, so they never equal it.
        if (userCodeKey != null && prefs.getInt("serviceStates." + userCodeKey, -1) != -1) {
            hasStored = 1;
        }
        if (hasStored != 0) {
            String userCode = prefs.getString("activationCode", null);
            if (!Helpers.isStringValidActivationCode(userCode))
                userCode = "UNKNOWN";
            return prefs.getInt("serviceStates." + userCode, 0) & 1;
        } else {
            return 0; // off by default
        }
    }

    /**
     * With no configuration, keys 10 and 9 count as off, which forces duty mode, location and
     * userLocation to 1 and clears silent.
     */
    public final void initServiceStates() {
        final Configuration configuration = service.getConfiguration();
        serviceStates.dnd = 0;
        serviceStates.silent = 0;
        serviceStates.location = 0;
        serviceStates.dutyMode = 0;
        int hasStored = 0;
        String s = prefs.getString("activationCode", null);
        if (!Helpers.isStringValidActivationCode(s))
            s = "UNKNOWN";
        if (s != null && prefs.getInt("serviceStates." + s, -1) != -1) {
            hasStored = 1;
        }
        if (hasStored != 0) {
            Debugger.i(TAG, "Loading service states");
            String s1 = prefs.getString("activationCode", null);
            if (!Helpers.isStringValidActivationCode(s1))
                s1 = "UNKNOWN";
            if (s1 != null) {
                // Packed layout: bit 0 is dnd, bit 1 silent, bit 2 location and bit 3 duty mode.
                // Example: 13 (binary 1101) gives dnd 1, silent 0, location 1, duty mode 1.
                int p = prefs.getInt("serviceStates." + s1, 0);
                serviceStates.dnd = (p & 1);
                serviceStates.silent = (p & 0x2) >> 1;
                serviceStates.location = (p & 0x4) >> 2;
                serviceStates.dutyMode = (p & 0x8) >> 3;
            }
        } else { // off by default
            Debugger.i(TAG, "No stored service states");
            serviceStates.dnd = 0;
        }
        Debugger.i(TAG, "initServiceStates: loadServiceStates: " + serviceStates.dnd + ", " + serviceStates.silent + ", " + serviceStates.location + ", " + serviceStates.dutyMode + ", " + configuration);

        int hasStoredStates = 0;
        String s1 = prefs.getString("activationCode", null);
        if (!Helpers.isStringValidActivationCode(s1))
            s1 = "UNKNOWN";
        if (s1 != null && prefs.getInt("serviceStates." + s1, -1) != -1) {
            hasStoredStates = 1;
        }
        // Loads the same packed value a second time; when nothing is stored, the else branch sets
        // the duty mode and location defaults instead.
        if (hasStoredStates != 0) {
            String s2 = prefs.getString("activationCode", null);
            if (!Helpers.isStringValidActivationCode(s2))
                s2 = "UNKNOWN";
            if (s2 != null) {
                int p = prefs.getInt("serviceStates." + s2, 0);
                serviceStates.dnd = (p & 1);
                serviceStates.silent = (p & 0x2) >> 1;
                serviceStates.location = (p & 0x4) >> 2;
                serviceStates.dutyMode = (p & 0x8) >> 3;
            }
        } else {
            // Nothing stored: duty mode and location default to on
            serviceStates.dutyMode = 1;
            serviceStates.location = 1;
        }

        // Override from FeatureKeys
        boolean dutyModeSupported;
        boolean locationSupported;
        Configuration configuration1 = service.getConfiguration();
        if (configuration1 != null) {
            dutyModeSupported = configuration1.featureKeys[10];
            locationSupported = configuration1.featureKeys[9];
        } else {
            dutyModeSupported = false;
            locationSupported = false;
        }
        if (!dutyModeSupported) {
            serviceStates.dutyMode = 1;
        }
        // Location is forced on when it is unsupported, or when duty mode is supported and on.
        // Example: keys 10 and 9 on with stored duty 0 and location 0 leaves location 0 and gives
        // userLocation 0.
        if (!locationSupported || dutyModeSupported && serviceStates.dutyMode == 1) {
            serviceStates.location = 1;
        }

        // Use location and dutyMode to set userLocation
        if (dutyModeSupported) {
            // When duty mode is supported, userLocation ignores the location bit.
            userLocation = serviceStates.dutyMode == 1 ? 1 : 0;
        } else {
            if (locationSupported) {
                userLocation = serviceStates.location;
            } else {
                userLocation = 1;
            }
        }

        com.bumptech.glide.c_2.b(new StringBuilder("Init DutyMode=").append(serviceStates.dutyMode).append(", Location=")
                .append(serviceStates.location).append(", userLocation="), userLocation, TAG);

        // SILENT restoration depends on configuration
        if (configuration != null && configuration.featureKeys[18]) {
            // Leave this intact
        } else {
            // Without feature key 18, a stored silent bit is dropped here, and the save below then
            // clears it in storage too.
            serviceStates.silent = 0;
        }

        // Writes back the normalized states, so forced defaults and overrides persist to the next
        // start.
        saveServiceStates();
        Debugger.i(TAG, "initServiceStates: " + serviceStates.dnd + ", " + serviceStates.silent + ", " + serviceStates.location + ", " + serviceStates.dutyMode + ", " + configuration);
    }

    /**
     * Packs the low bit of each of the four states into one int under "serviceStates." plus the
     * activation code or "UNKNOWN", matching the layout read in initServiceStates. Example: dnd 1,
     * silent 0, location 1, duty 1 gives 1 | 4 | 8 = 13.
     */
    public final void saveServiceStates() {
        String s1 = prefs.getString("activationCode", null);
        if (!Helpers.isStringValidActivationCode(s1))
            s1 = "UNKNOWN";
        if (s1 != null) {
            SharedPreferences.Editor editor = prefs.edit();
            int p = 0;
            if (serviceStates != null) {
                p = (serviceStates.dnd & 1) |
                        ((serviceStates.silent & 1) << 1) |
                        ((serviceStates.location & 1) << 2) |
                        ((serviceStates.dutyMode & 1) << 3);
            }
            editor.putInt("serviceStates." + s1, p);
            // commit writes synchronously, so a following getStoredDnd or initServiceStates sees
            // the new value.
            editor.commit();
        }
    }
}
