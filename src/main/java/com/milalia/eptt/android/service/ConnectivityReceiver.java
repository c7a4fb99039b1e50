/*
 * Tracks whether the device has a usable network and tells a NetworkStateMonitor when it goes
 * down, comes up or changes. Each connectivity broadcast is logged, and then the decision is made
 * from the ConnectivityManager's active network, not from the broadcast's own network info. The
 * last type, subtype and per-type local address are kept in fields between broadcasts, so that a
 * later broadcast can tell a real change from a repeat.
 */
package com.milalia.eptt.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.milalia.eptt.jcommon.Debugger;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;

public final class ConnectivityReceiver extends BroadcastReceiver {
    /**
     * Stays -1 until the first connected broadcast, so that first broadcast always counts as a
     * type change.
     */
    public int lastType = -1;
    public int lastSubtype = -1;
    /**
     * Starts true, so the first connected broadcast reports onNetworkChange rather than
     * onNetworkUp, while the first disconnected one reports onNetworkDown.
     */
    public boolean networkUp = true;
    /**
     * Holds the address last found on the mobile interface, which the next broadcast of the same
     * type and subtype compares against to detect an address change.
     */
    public InetAddress mobileAddress = null;
    public InetAddress wifiAddress = null;

    private static final String NOTIFY_CONNECTION_KEY = "noConnectivity";

    public NetworkStateMonitor listener;

    /**
     * Walks every network interface and keeps each non-loopback address, IPv4 and IPv6 alike,
     * logging each one it keeps. Returns null rather than an empty array when none are found,
     * including when listing the interfaces fails.
     */
    public static InetAddress[] getLocalAddresses() {
        ArrayList<InetAddress> addresses = new ArrayList<>(2);
        InetAddress add;
        try {
            Enumeration<NetworkInterface> nets = NetworkInterface.getNetworkInterfaces();
            while (nets.hasMoreElements()) {
                Enumeration<InetAddress> inetAddresses = nets.nextElement().getInetAddresses();
                while (inetAddresses.hasMoreElements()) {
                    add = inetAddresses.nextElement();
                    if (!add.isLoopbackAddress())
                        addresses.add(add);
                }
            }
        } catch (SocketException e) {
            Debugger.i("CR", e.toString());
        }
        if (addresses.size() > 0) {
            for (int i = 0; i < addresses.size(); i++) {
                Debugger.i("CR", "LocalIP[" + i + "]: " + addresses.get(i));
            }
            return addresses.toArray(new InetAddress[0]);
        }
        return null;
    }

    /**
     * Repeats the last known state to the listener without looking at the network again; onReceive
     * does not call it.
     */
    public void notifyListener() {
        if (listener != null) {
            if (networkUp) {
                listener.onNetworkUp(lastType, lastSubtype);
            } else {
                listener.onNetworkDown();
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent != null ? intent.getAction() : null;
        // Any other action, and a null intent, leave all state untouched.
        if (action == null || !action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) { return; }

        // Extract any useful information from the Intent
        boolean connectionLost = intent.getBooleanExtra(NOTIFY_CONNECTION_KEY, false);
        // The broadcast's network info is used only for the log line below and is replaced by the
        // active network's info when a ConnectivityManager is available.
        NetworkInfo netInfo = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);

        int nType = -1;
        String typeStr = "Unknown";
        boolean connected = false;
        if (netInfo != null) {
            nType = netInfo.getType();
            switch (nType) {
                case ConnectivityManager.TYPE_MOBILE:
                    typeStr = "Mobile";
                    break;
                case ConnectivityManager.TYPE_WIFI:
                    typeStr = "WiFi";
                    break;
            }
            connected = netInfo.isConnected();
        }
        StringBuilder sb = new StringBuilder();
        sb.append("Received: [").append(typeStr).append("(").append(nType).append(")")
                .append("], ").append(NOTIFY_CONNECTION_KEY).append(":").append(connectionLost)
                .append(", connected:").append(connected).append(", networkInfo: ").append(netInfo);
        Debugger.i("CR", sb.toString());

        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without a ConnectivityManager, netInfo is still the broadcast's info, so the decision
        // falls back to it.
        if (cm != null) {
            netInfo = cm.getActiveNetworkInfo();
            String status;
            // The background restriction status is only logged and has no effect on what gets
            // reported.
            switch (cm.getRestrictBackgroundStatus()) {
                case ConnectivityManager.RESTRICT_BACKGROUND_STATUS_WHITELISTED:
                    status = "WHITELISTED";
                    break;
                case ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED:
                    status = "ENABLED";
                    break;
                case ConnectivityManager.RESTRICT_BACKGROUND_STATUS_DISABLED:
                default:
                    status = "DISABLED";
                    break;
            }
            Debugger.w("CR", "RestrictedBackgroundStatus=" + status);
        }

        // Reset so that the type, subtype and connected values below come only from the active
        // network.
        typeStr = "Unknown";
        nType = -1;
        int nSubtype = -1;
        if (netInfo == null) {
            Debugger.i("CR", "Active network null");
            connected = false;
        } else {
            nType = netInfo.getType();
            nSubtype = netInfo.getSubtype();
            switch (nType) {
                case ConnectivityManager.TYPE_MOBILE:
                    typeStr = "Mobile";
                    break;
                case ConnectivityManager.TYPE_WIFI:
                    typeStr = "WiFi";
                    break;
            }
            connected = netInfo.isConnected();
            sb = new StringBuilder();
            sb.append("ActiveNetwork: [").append(typeStr).append("(").append(nType).append(")")
                    .append("], connected:").append(connected).append(", networkInfo: ").append(netInfo);
            Debugger.i("CR", sb.toString());
        }
        // Down is reported once per transition: further disconnected broadcasts find networkUp
        // already false and report nothing.
        if (connectionLost || !connected) {
            if (networkUp) {
                networkUp = false;
                if (listener != null) {
                   listener.onNetworkDown();
                }
            }
        } else {
            InetAddress address = null;
            boolean typeChange = false;
            // For example, moving from a WiFi network (lastType 1) to mobile (type 0) is a change
            // even if an address is never found.
            typeChange = lastType != nType || lastSubtype != nSubtype;
            // Mobile and WiFi map to fixed interface names; typeStr is reused here to hold the
            // interface name.
            switch (nType) {
                case ConnectivityManager.TYPE_MOBILE:
                    typeStr = "rmnet_data0";
                    break;
                case ConnectivityManager.TYPE_WIFI:
                    typeStr = "wlan0";
                    break;
                default:
                    Debugger.w("CR", "Don't know how to get IP for type: " + nType);
                    typeStr = null;
                    break;
            }
            // Only mobile and WiFi have a known interface to look up
            if (typeStr != null) {
                try {
                    NetworkInterface intf = NetworkInterface.getByName(typeStr);
                    if (intf != null) {
                        for (Enumeration<InetAddress> enumIpAddress = intf.getInetAddresses();
                             enumIpAddress.hasMoreElements(); ) {
                            InetAddress inetAddress = enumIpAddress.nextElement();
                            if (!inetAddress.isLoopbackAddress()) {
                                // could parse inetAddress.getHostAddress for IPv4 vs. IPv6 here
                                Debugger.i("CR", "IP Address[" + typeStr + "]: " +
                                        inetAddress.toString());
                                // Only the first non-loopback address is kept, so whether it is
                                // IPv4 or IPv6 depends on the order the interface lists them in.
                                address = inetAddress;
                                break;
                            }
                        }
                    }
                } catch (Exception ex) {
                    // ignore it
                }
                // Any exception from the lookup also lands here with address still null;
                // getLocalAddresses is called only for its log lines.
                if (address == null) {
                    Debugger.w("CR", "Could not get IP for type: " + nType);
                    getLocalAddresses();
                }
            }
            if (typeChange) {
                Debugger.i("CR", "Network changed: type "
                        + lastType + "->" + nType + ", subtype " + lastSubtype + "->" +
                        nSubtype);
            } else {
                // With an unchanged type and subtype, a different address still counts as a
                // change. A null previous address always counts, so any type other than mobile or
                // WiFi reports a change on every broadcast.
                InetAddress prevAddr = null;
                switch (nType) {
                case ConnectivityManager.TYPE_MOBILE:
                    prevAddr = mobileAddress;
                    break;
                case ConnectivityManager.TYPE_WIFI:
                    prevAddr = wifiAddress;
                    break;
                default:
                    break;
                }
                if (prevAddr == null || !prevAddr.equals(address)) {
                    Debugger.i("CR", "IP Address Change " + prevAddr + "->" + address);
                    typeChange = true;
                }
            }
            // These are stored before the callbacks, so the onNetworkChange below receives the new
            // type and subtype.
            lastType = nType;
            lastSubtype = nSubtype;
            switch (nType) {
                case ConnectivityManager.TYPE_MOBILE:
                    mobileAddress = address;
                    break;
                case ConnectivityManager.TYPE_WIFI:
                    wifiAddress = address;
                    break;
                default:
                    break;
            }

            // A network returning after a down report gets onNetworkUp, followed by
            // onNetworkChange if the type or address also changed.
            if (!networkUp) {
                networkUp = true;
                if (listener != null) {
                    listener.onNetworkUp(nType, nSubtype);
                    if (typeChange) {
                        listener.onNetworkChange(lastType, lastSubtype);
                    }
                }
            } else {
                if (typeChange) {
                    if (listener != null)
                        listener.onNetworkChange(nType, nSubtype);
                }
            }
        }
    }
}
