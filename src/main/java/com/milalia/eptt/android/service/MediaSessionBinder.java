package com.milalia.eptt.android.service;

import app.events2.VoiceCallState;

public final class MediaSessionBinder {

    public final PttService manager;
    public final android.support.v4.media.session.n_2 mediaSessionCallback;
    
    public MediaSessionBinder(final PttService manager) {
        super();
        this.manager = manager;
        mediaSessionCallback = new android.support.v4.media.session.n_2(manager, 25);

        // The callback is attached only if voiceCallState already exists here. One created later
        // gets no callback from this constructor.
        final VoiceCallState voiceCallState = this.manager.coreClient.locationManager;
        if (voiceCallState != null) {
            voiceCallState.callback = mediaSessionCallback;
        }
    }
}
