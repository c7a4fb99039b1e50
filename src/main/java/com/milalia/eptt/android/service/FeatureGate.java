/*
 * Adapts PttService to the PTT, emergency and timed-callback interfaces and answers feature
 * queries from the service's current Configuration. Cancel and reset go to the channel selector
 * after enabling its manual override. A press is posted as a deferred task to the PTT state
 * handler, and a release posts a network status. Each feature query re-reads getConfiguration.
 * Most queries return false, or -1, when the configuration is null or an index is out of range,
 * and some can additionally require the service's locationSupported flag.
 */
package com.milalia.eptt.android.service;

import android.location.LocationManager;

import com.milalia.eptt.android.common.ChannelCandidate;
import com.milalia.eptt.android.common.DeferredActionTask;
import com.milalia.eptt.android.common.EmergencyListener;
import com.milalia.eptt.android.common.LocationTracker;
import com.milalia.eptt.android.common.PttListener;
import com.milalia.eptt.android.common.TimedCallback;
import com.milalia.eptt.android.common.tunable.PlatformTunablesHelper;
import com.milalia.eptt.android.common.tunable.platforms.SonimXP5S;
import com.milalia.eptt.core.common.Configuration;
import com.milalia.eptt.jcommon.Debugger;

import java.util.List;

public final class FeatureGate implements PttListener, EmergencyListener, TimedCallback {
    /**
     * Every callback and query here goes through this one service; the class holds no other state.
     */
    public final PttService service;

    public FeatureGate(PttService pttService) {
        service = pttService;
    }

    /**
     * The int argument is ignored; this overload builds the same object as the single-argument
     * constructor.
     */
    public FeatureGate(PttService pttService, int kind) {
        this(pttService);
    }

    @Override
    public void onCancel() {
        PttService pttService = service;
        // Manual override is enabled before the cancel is forwarded; onReset keeps the same order.
        pttService.deviceCounter.enableManualOverride();
        pttService.deviceCounter.channelKeyListener.onCancel();
    }

    @Override
    public void onPttPressed() {
        PttService pttService = service;
        if (PlatformTunablesHelper.tunables() instanceof SonimXP5S) {
            SonimXP5S.isVerizon();
        }
        // The press is not handled inline: a DeferredActionTask with selector 4 and the pttState
        // is posted to that state's handler and runs on the handler's thread.
        pttService.pttState.handler.post(new DeferredActionTask(4, pttService.pttState, false));
    }

    @Override
    public void onPttReleased() {
        PttService pttService = service;
        pttService.postNetworkStatus(false);
    }

    @Override
    public void onReset() {
        PttService pttService = service;
        pttService.deviceCounter.enableManualOverride();
        pttService.deviceCounter.channelKeyListener.onReset();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStateChanged(ChannelCandidate channelCandidate, int state) {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onEmergencyEnd() {
        service.emergencyButtonRelease();
    }

    @Override
    public void onEmergencyStart() {
        service.emergencyButtonPress();
    }

    /**
     * A null conf skips only the audio-route and channel-selector updates; the service-wide steps
     * below run for every call.
     */
    public void applyConfiguration(Configuration conf) {
        PttService pttService = service;
        AudioRouteManager audioRouteManager = pttService.bluetoothHelper;
        if (audioRouteManager != null && conf != null) {
            audioRouteManager.applyConfiguration(conf);
        }
        ChannelSelectorManager channelSelectorManager = pttService.deviceCounter;
        if (channelSelectorManager != null && conf != null) {
            channelSelectorManager.onConfigOrGroupListChange();
        }
        pttService.settingsManager.initServiceStates();
        pttService.updateCoreServiceStates();
        pttService.applyConfiguration();
        pttService.checkIsOauth(conf);
        pttService.updateErrorBits(0, 4);
        pttService.updateNotificationStatus();
    }

    /**
     * Each enabled provider name is followed by ", ", including the last one. For example,
     * providers gps and network give "gps, network, ", and an empty list gives "".
     */
    public String locationProviders() {
        StringBuilder sb = new StringBuilder();
        LocationTracker locationTracker = service.locationTracker;
        if (locationTracker != null) {
            LocationManager locationManager = (LocationManager) locationTracker.context.getSystemService("location");
            List<String> providers = locationManager != null ? locationManager.getProviders(true) : null;
            // A missing LocationManager gives "None", while a missing tracker gives "N/A".
            if (providers == null) {
                sb.append("None");
            } else {
                for (String str : providers) {
                    sb.append(str);
                    sb.append(", ");
                }
            }
        } else {
            sb.append("N/A");
        }
        return sb.toString();
    }

    public boolean hasFeatureKey(int index) {
        PttService pttService = service;
        Configuration conf = pttService.getConfiguration();
        // The index must lie in 0..27; for example, 28 or -1 returns false instead of throwing.
        return conf != null && index >= 0 && index < 28 && conf.featureKeys[index];
    }

    public int getFeatureKeyInt(int index) {
        Configuration conf = service.getConfiguration();
        // A null configuration or an index outside 0..6 returns -1, which callers cannot tell
        // apart from a stored -1.
        return conf != null && index >= 0 && index < 7 ? conf.featureKeyInts[index] : -1;
    }

    // Feature key 27 is idle location, 26 is call location, 1 is map.
    public boolean isIdleLocationFeature(boolean checkLocationSupported) {
        Debugger.v("ESCFeat", "getFeatureIdleLocation checkLocationSupported=" + checkLocationSupported);
        PttService pttService = service;
        Configuration config = pttService.getConfiguration();
        // When checkLocationSupported is false, the service's locationSupported flag is not
        // consulted.
        if ((!checkLocationSupported || pttService.locationSupported) && config != null && config.featureKeys[27]) {
            return true;
        }
        // Fall back to the call location feature key.
        Debugger.v("ESCFeat", "getFeatureCallLocation checkLocationSupported=" + checkLocationSupported);
        // The configuration is fetched again for the fallback, so both checks may see different
        // objects if it changes in between.
        Configuration callConfig = pttService.getConfiguration();
        return (!checkLocationSupported || pttService.locationSupported) && callConfig != null && callConfig.featureKeys[26];
    }

    public boolean isLocationOrMapFeature(boolean checkLocationSupported) {
        PttService pttService = service;
        Configuration config = pttService.getConfiguration();
        boolean result;
        if (config == null) {
            return false;
        }
        // Location is disallowed only when the check is requested and the service reports no
        // location support.
        boolean locationAllowed = (checkLocationSupported && !pttService.locationSupported) ? false : true;
        Debugger.v("ESCFeat", "getFeatureLocationOrMap: fkIdle=" + config.featureKeys[27] + ", fkCall=" + config.featureKeys[26] + ", fkMap=" + config.featureKeys[1] + ", locSupport=" + pttService.locationSupported + ", checkLocationSupported=" + checkLocationSupported);
        if (!locationAllowed) result = false;
        else {
            // The idle or call key alone is enough; otherwise the map key decides. For example,
            // 27=false, 26=false and 1=true gives true.
            if (!(config.featureKeys[27] || config.featureKeys[26])) {
                if (config.featureKeys[1]) {
                    result = true;
                } else {
                    result = false;
                }
            } else result = true;
        }
        return result;
    }

    public boolean isMapFeatureEnabled(boolean checkLocationSupported) {
        PttService pttService = service;
        Configuration configuration = pttService.getConfiguration();
        if (checkLocationSupported && !pttService.locationSupported) {
            return false;
        }
        // Besides the map key, a non-null result is required from a helper lookup of the maps API
        // key name against the service context.
        if (configuration == null || !configuration.featureKeys[1] || com.google.gson.internal.a_2.k(pttService.context, "com.google.android.geo.API_KEY") == null) {
            return false;
        }
        return true;
    }

    public boolean isMessagingFeature() {
        PttService pttService = service;
        // Logs both flags before the combined check below.
        com.bumptech.glide.e_2.d(new StringBuilder("getFeatureMessaging: ").append(pttService.hasSession).append(", "), pttService.messagesAllowed, "ESCFeat");
        // Messaging requires both an active session and messagesAllowed.
        return pttService.hasSession && pttService.messagesAllowed;
    }
}
