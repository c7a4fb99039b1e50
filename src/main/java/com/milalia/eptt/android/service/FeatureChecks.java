/*
 * Answers feature-gating questions for the PTT service from the device platform, the service's
 * Configuration, Android system services and Play Services. The constructor classifies the
 * platform once from PlatformTunablesHelper.tunables(); those flags then turn off the overlay
 * check (Sonim group) and the map feature (Telo group). Most checks accept a null manager or
 * configuration by logging a warning and falling back to a default. isLocationEnabled builds on
 * getGpsState, and isHighPrecisionOn returns isDataSaverDisabled.
 */
package com.milalia.eptt.android.service;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;

import com.milalia.eptt.android.common.LocationTracker;
import com.milalia.eptt.android.common.tunable.PlatformTunables;
import com.milalia.eptt.android.common.tunable.PlatformTunablesHelper;
import com.milalia.eptt.android.common.tunable.platforms.CatS22;
import com.milalia.eptt.android.common.tunable.platforms.ImpulseWirelessVM3;
import com.milalia.eptt.android.common.tunable.platforms.KyoceraE4831;
import com.milalia.eptt.android.common.tunable.platforms.SonimXP3P;
import com.milalia.eptt.android.common.tunable.platforms.SonimXP5P;
import com.milalia.eptt.android.common.tunable.platforms.Telo580P;
import com.milalia.eptt.android.common.tunable.platforms.TeloM5;
import com.milalia.eptt.android.common.tunable.platforms.Telox320;
import com.milalia.eptt.android.common.tunable.platforms.TeloxM6;
import com.milalia.eptt.android.googlemap.domain.LocationUtils;
import com.milalia.eptt.core.common.Configuration;
import com.milalia.eptt.jcommon.Debugger;

import com.google.android.gms.common.GoogleApiAvailability;
import com.milalia.eptt.android.gps.location.BackgroundLocationClient;
import androidx.core.net.ConnectivityManagerCompat;

/**
 * Operation wrapper class validates feature state in scope of PTT Service logic
 */
public final class FeatureChecks {
    private static final String TAG = "EAF";

    public final Context context;
    public final PttService manager;
    public final boolean isTeloPlatform;
    public final boolean isSonimPlatform;
    /** The overlay permission is not asked for where canDrawOverlays is always false. */
    public final boolean skipOverlaysCheck;
    /** The map is never shown on these platforms, as getGpsState leaves it out. */
    public final boolean alwaysHideMap;

    public FeatureChecks(final Context context, final PttService manager) {
        this.context = context;
        this.manager = manager;

        final PlatformTunables pt = PlatformTunablesHelper.tunables();
        // Five tunable classes form the Telo group and four form the Sonim group; any other
        // platform leaves both flags false.
        isTeloPlatform = (pt instanceof Telo580P) || (pt instanceof TeloM5) || (pt instanceof ImpulseWirelessVM3) ||
                (pt instanceof Telox320) || (pt instanceof TeloxM6);
        isSonimPlatform = (pt instanceof SonimXP3P) || (pt instanceof SonimXP5P) || (pt instanceof CatS22) ||
                (pt instanceof KyoceraE4831);
        skipOverlaysCheck = isSonimPlatform;
        alwaysHideMap = isTeloPlatform;
    }

    /** True when Data Saver does not restrict this app's background data. */
    public boolean isDataSaverDisabled() {
        final ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager counts as unrestricted; WHITELISTED or ENABLED status
        // gives false.
        return cm == null || cm.getRestrictBackgroundStatus() == ConnectivityManager.RESTRICT_BACKGROUND_STATUS_DISABLED;
    }

    public boolean canDrawOverlays() {
        final boolean forceCheck = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
        final boolean checkable = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1;
        final Configuration config = (manager != null) ? manager.getConfiguration() : null;

        if (config == null) {
            Debugger.w(TAG, "canDrawOverlaysCheckable forceCheck=" + forceCheck +
                    ": config=" + config +
                    ", eschatManager=" + manager);
        }

        // && binds tighter than ||, so: Sonim group always false; otherwise API 30+ is true; API
        // 27 to 29 is true when config is missing or foregroundAppOnIncomingCall.use is set; below
        // 27 false. Example: API 28 with use false gives false.
        return !isSonimPlatform &&
                (forceCheck || checkable &&
                        (config == null || config.foregroundAppOnIncomingCall.use));
    }

    public boolean isLocationEnabled(final boolean bleScan, boolean forCore) {
        // A false GPS state ends the check before Play Services or system settings are queried.
        if (!getGpsState(bleScan, forCore)) return false;

        // Reads the service's context, so a non-null manager is needed from this point.
        final Context context = manager.context;
        final boolean available;
        if (BackgroundLocationClient.isGooglePlayServicesInstalled(context)) {
            final int status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
            // 0 is ConnectionResult.SUCCESS; any other status is logged and counts as unavailable.
            if (status != 0) {
                com.bumptech.glide.e_2.b(status, "isLocationAvailable = ", "GPSL");
            }
            available = status == 0;
        } else {
            // Without Play Services, availability only means the LocationManager system service
            // exists.
            available = context.getSystemService(Context.LOCATION_SERVICE) != null;
        }
        final boolean enabled = LocationTracker.isLocationEnabled(context);

        // Both the provider and the system location setting must be on.
        return available && enabled;
    }

    /**
     * The DATA_SAVER permission item's check (PermissionCheckerKt, PermissionStateEnum's
     * data_saver_disabled text): true while Data Saver leaves this app's background data alone.
     */
    public boolean isHighPrecisionOn() {
        return isDataSaverDisabled();
    }

    public boolean getGpsState(final boolean bleScan, boolean forCore) {
        final Configuration config = (manager != null) ? manager.getConfiguration() : null;
        final boolean featureLocationOrMapEnabled = (manager != null) && manager.eventBridge.isLocationOrMapFeature(forCore);
        final boolean locationEnabled = (manager != null) && manager.eventBridge.isIdleLocationFeature(forCore);
        // mapEnabled is forced false on the Telo group.
        final boolean mapEnabled = (manager != null) && manager.eventBridge.isMapFeatureEnabled(forCore) && !isTeloPlatform;

        if (config == null) {
            Debugger.w(TAG, "getGpsStateCheckable forBleScan=" + bleScan +
                    ": config=" + config +
                    ", eschatManager=" + manager);
        }

        Debugger.v(TAG, "getGpsStateCheckable forBleScan=" + bleScan +
                ", featureLocationOrMapEnabled=" + featureLocationOrMapEnabled +
                ", locationEnabled=" + locationEnabled +
                ", mapEnabled=" + mapEnabled +
                ", config=" + config +
                ", eschatManager=" + manager);

        // Only bleScan and featureLocationOrMapEnabled decide the result; locationEnabled and
        // mapEnabled are logged only. With a null manager the result equals bleScan.
        return (bleScan || featureLocationOrMapEnabled);
    }

    public boolean isBluetoothHeadsetEnabled() {
        final Configuration config = (manager != null) ? manager.getConfiguration() : null;

        if (config == null) Debugger.w(TAG, "isBluetoothEnabledCheckable: config=" + config +
                ", eschatManager=" + manager);

        boolean st = false;
        if (config != null) {
            // Only headset types 3 and 4 count; a missing configuration gives false.
            st = config.headsetSoundProfile.headsetType.use == 3 || config.headsetSoundProfile.headsetType.use == 4;
        }

        return st;
    }

    // true unless the network is available and its status is 3
    public boolean isNetworkUnsuitable() {
        final Context context = this.context;

        // Despite the local names, this is whether the active network is metered, and networkType
        // below is the Data Saver status, where 3 is RESTRICT_BACKGROUND_STATUS_ENABLED.
        final boolean isNetworkAvailable =
                ConnectivityManagerCompat.isActiveNetworkMetered((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
        final int networkType = ConnectivityManagerCompat.getRestrictBackgroundStatus((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));

        // Example: a metered network with status 3 gives false; an unmetered network, or status 1,
        // gives true.
        if (!isNetworkAvailable || networkType != 3) return true;
        return false;
    }
}
