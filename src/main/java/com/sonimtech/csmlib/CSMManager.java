/*
 * Stand-in for a device vendor's SDK class (Sonim's channel selector module, a channel knob on the
 * device or its speaker-microphone). Not the vendor's SDK: one knob per process, which the app queries
 * and listens to; attach, turnKnob, switchOn and detach act as the device does and tell the listeners.
 */
package com.sonimtech.csmlib;

import com.sonimtech.spccservice.aidl.RSMInfo;

import java.util.concurrent.CopyOnWriteArrayList;

public final class CSMManager {
    static final CSMManager DEVICE = new CSMManager();

    private final CopyOnWriteArrayList<CSMEventListener> listeners = new CopyOnWriteArrayList<>();
    private RSMInfo rsm;
    private boolean switchedOn;
    private int channel = -1;
    private boolean audioEnabled = true;

    public boolean registerCSMEventListener(CSMEventListener listener) {
        return listener != null && listeners.addIfAbsent(listener);
    }

    public void setAudioEnabled(boolean enabled) {
        audioEnabled = enabled;
    }

    public boolean isAudioEnabled() {
        return audioEnabled;
    }

    public boolean isCSMConnected() {
        return rsm != null;
    }

    public boolean isCSMSwitchedOn() {
        return switchedOn;
    }

    public int getCurrentChannel() {
        return channel;
    }

    public String getRSMModelID() {
        return rsm != null ? rsm.modelId : null;
    }

    /** The module with this model id connects, its knob standing at channel. */
    public void attach(RSMInfo info, int channel) {
        this.rsm = info;
        this.channel = channel;
        for (CSMEventListener l : listeners) {
            l.onCSMConnected(info);
        }
    }

    /** The knob is turned to channel. */
    public void turnKnob(int channel) {
        this.channel = channel;
        for (CSMEventListener l : listeners) {
            l.onCSMChannelChanged(channel);
        }
    }

    public void switchOn(boolean on) {
        switchedOn = on;
        for (CSMEventListener l : listeners) {
            if (on) {
                l.onCSMChannelOn();
            } else {
                l.onCSMChannelOff();
            }
        }
    }

    public void detach() {
        rsm = null;
        channel = -1;
        for (CSMEventListener l : listeners) {
            l.onCSMDisconnected();
        }
    }
}
