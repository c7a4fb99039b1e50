/*
 * Creates a LocationCallbacks for the service and installs it as the callback of the core client's
 * locationManager when one exists. With a null locationManager the callback is only kept in the
 * field.
 */
package com.milalia.eptt.android.service;

import location.VoiceCallState;

public final class MediaSessionBinder {

    public final PttService manager;
    public final LocationCallbacks mediaSessionCallback;
    
    public MediaSessionBinder(final PttService manager) {
        super();
        this.manager = manager;
        mediaSessionCallback = new LocationCallbacks(manager);

        final VoiceCallState voiceCallState = this.manager.coreClient.locationManager;
        if (voiceCallState != null) {
            voiceCallState.callback = mediaSessionCallback;
        }
    }
}
