/*
 * Holds the mutable push-to-talk state that CallStateRunnable reads and changes, together with the
 * handler, call manager and audio controller that those changes use.
 */
package com.milalia.eptt.android.service;

import android.os.Handler;

import app.audio.VoiceAudioController;

public final class PttState {

    // Using this state to group timers and variables with each other
    public final Handler handler;
    public final EmergencyCallManager callManager;
    public final VoiceAudioController audioController;

    public final PttService service;
    public int pttMode;
    public FeatureGate pendingCall;
    public boolean floorHeld;
    public boolean requesting;
    public boolean enabled;
    public int lastSelectedCallIndex;
    public int selectedCallIndex;

    public long timestamp;

    public PttState(final PttService ccm, final EmergencyCallManager ecm, final VoiceAudioController ac) {
        this.pttMode = 2;
        this.pendingCall = null;

        this.enabled = true;
        this.floorHeld = false;
        this.requesting = false;

        // -1 means no call is selected; the end and cancel checks rely on a negative value here to
        // fall back to lastSelectedCallIndex.
        this.selectedCallIndex = -1;
        this.lastSelectedCallIndex = -1;

        this.service = ccm;
        this.callManager = ecm;
        this.audioController = ac;
        // The handler runs on the service's looper and passes its messages to a PttMessageHandler
        // bound to this object, so ccm.looper must already be set.
        final Handler.Callback callback = new PttMessageHandler(PttState.this);
        this.handler = new Handler(ccm.looper, callback);
    }
}
