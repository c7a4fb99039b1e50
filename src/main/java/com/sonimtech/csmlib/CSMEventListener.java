/*
 * Stand-in for a device vendor's SDK class (Sonim's channel selector module events). Not the vendor's
 * SDK: subclasses override the events they handle and call super, which keeps the last state seen.
 */
package com.sonimtech.csmlib;

import com.sonimtech.spccservice.aidl.RSMInfo;

public abstract class CSMEventListener {
    public int lastChannel = -1;
    public boolean channelOn;
    public RSMInfo connectedRsm;

    public void onCSMChannelChanged(int channel) {
        lastChannel = channel;
    }

    public void onCSMChannelOff() {
        channelOn = false;
    }

    public void onCSMChannelOn() {
        channelOn = true;
    }

    public void onCSMConnected(RSMInfo rsmInfo) {
        connectedRsm = rsmInfo;
    }

    public void onCSMDisconnected() {
        connectedRsm = null;
    }
}
