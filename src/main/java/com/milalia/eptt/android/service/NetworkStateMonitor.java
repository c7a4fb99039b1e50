/*
 * Turns connectivity callbacks into state on the owning PhoneNetworkMonitor and its service: error
 * bits, whether errors are displayed, the status listener's enabled flag, the notification status
 * and the network probe's mode. onNetworkDown and onNetworkUp set and clear this state.
 * onNetworkChange records the network type while it is unchecked. It then calls onNetworkUp itself
 * if the probe reports no network and the link is not a CDMA mobile one.
 */
package com.milalia.eptt.android.service;

import android.net.ConnectivityManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.milalia.eptt.android.common.tunable.PlatformTunablesHelper;
import com.milalia.eptt.jcommon.Debugger;

public final class NetworkStateMonitor {

    public final PhoneNetworkMonitor owner;

    public NetworkStateMonitor(PhoneNetworkMonitor monitor) {
        owner = monitor;
    }


    /**
     * Disconnected
     */
    public void onNetworkDown() {
        Debugger.v("SNM", "networkDown");

        PhoneNetworkMonitor m = owner;
        // A missing setting reads as 0, so it counts as not in airplane mode.
        int airplane = Settings.System.getInt(m.context.getContentResolver(),
            Settings.Global.AIRPLANE_MODE_ON, 0);
        boolean airplaneMode = airplane != 0;

        // Error bit 2: airplane mode, bit 1: network down
        if (airplaneMode) {
            m.service.errorBits |= 2;
            m.service.displayErrors = true;
        }
        else {
            m.service.errorBits |= 1;
            // Outside airplane mode, errors are shown only while wifi is idle; otherwise
            // displayErrors keeps its earlier value.
            if (m.isWifiIdle()) {
                m.service.displayErrors = true;
            }
        }

        // The status listener stays disabled until onNetworkUp enables it again.
        m.statusListener.enabled = false;

        // update status icon
        m.service.updateNotificationStatus();

        // Report the server state
        if (airplaneMode) {
            m.networkProbe.setMode(2);
        }
        else {
            m.networkProbe.setMode(0);
        }
    }

    /**
     * Network type or subtype changed
     * @param netType network type
     * @param extraType network subtype
     */
    public void onNetworkChange(int netType, int extraType) {
        Debugger.v("SNM", "networkChange type=" + netType + ", subtype=" + extraType);

        PhoneNetworkMonitor m = owner;
        m.active = true;

        m.requestSystemInfo();

        // Obtain initial type...
        if (!m.networkChecked) {
            m.setNetworkType(netType, extraType);
        }

        m.networkProbe.notifyStart();
        if (!m.networkProbe.isAvailable(false)) {
            // Skip CDMA mobile networks
            if (m.radioType != ConnectivityManager.TYPE_MOBILE ||
                (m.radioSubtype != TelephonyManager.NETWORK_TYPE_1xRTT &&
                m.radioSubtype != TelephonyManager.NETWORK_TYPE_CDMA &&
                m.radioSubtype != TelephonyManager.NETWORK_TYPE_EVDO_0 &&
                m.radioSubtype != TelephonyManager.NETWORK_TYPE_EVDO_A)) {

                Debugger.i("SNM", "network was down on wifi or non-CDMA network");
                // Treated as up: onNetworkUp runs at once with the same type and subtype.
                onNetworkUp(netType, extraType);
            }
        }
    }

    public void onNetworkUp(int netType, int extraType) {
        Debugger.v("SNM", "networkUp type=" + netType + ", subtype=" + extraType);

        PhoneNetworkMonitor m = owner;

        // setNetworkType is called only while networkChecked is false, as in onNetworkChange.
        if (!m.networkChecked) {
            m.setNetworkType(netType, extraType);
        }

        // Reset attributes
        m.service.errorBits &= ~1;
        m.service.errorBits &= ~2;
        // Bit 4 is cleared as well, though onNetworkDown sets only bits 1 and 2.
        m.service.errorBits &= ~4;
        m.statusListener.enabled = true;
        m.service.updateNotificationStatus();

        m.requestSystemInfo();

        // Start the core...
        if (PlatformTunablesHelper.tunables().isHeadless && !m.service.isCoreReady()
            && m.service.getActivationCode() != null) {

            // The core is started here only in headless mode, when it is not ready yet and an
            // activation code exists.
            m.service.startCore(m.service.getActivationCode());
        }
    }
}
