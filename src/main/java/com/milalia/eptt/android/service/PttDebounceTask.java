/*
 * Runs one PTT key press against the shared PttState: it marks the state as pressed and records
 * whether the press should take the service path. It then queues press message 1 on the state's
 * handler, or cancels a release that is still pending. A press while the state is already pressed
 * only logs. RECORD_AUDIO is requested next to the queued press whenever the core service is
 * present.
 */
package com.milalia.eptt.android.service;

import android.os.Handler;

import logging.LogHelper;
import com.milalia.eptt.jcommon.Debugger;

public final class PttDebounceTask implements Runnable {

    public final PttState stateMachine;
    public final boolean debounce;
    public final boolean doCallback;
    public final int debounceMode;
    public final boolean emergency;

    public PttDebounceTask(PttState stateMachine, boolean debounce,
                           boolean doCallback, int debounceMode,
                           boolean emergency) {
        this.stateMachine = stateMachine;
        this.debounce = debounce;

        this.doCallback = doCallback;
        this.debounceMode = debounceMode;
        this.emergency = emergency;
    }

    @Override
    public final void run() {
        PttState m = stateMachine;
        // 1 = pressed
        boolean change = m.pttMode != 1;
        // Kept from an earlier press if already set, so the log line shows the first press time.
        if (m.timestamp <= 0L) {
            m.timestamp = System.currentTimeMillis();
        }
        LogHelper.appendAndLog(new StringBuilder().append("PTT key pressed debounce=").append(debounce).append( ", change=").append(change).append(", "), m.timestamp, "PTTBSM");
        if (!change) {
            return;
        }
        Debugger.i("PTTBSM", "Change detected");
        // Marking the state as pressed makes any repeat run return early until something resets
        // pttMode.
        m.pttMode = 1;
        // PttMessageHandler reads this flag to decide whether the press goes on to the service.
        m.enabled = doCallback;
        // With debounceMode 0 no message is queued; only an emergency press makes a sound, the
        // busy tone.
        if (debounceMode != 0) {
            Handler handler = m.handler;
            // A pending release 2 and this press cancel each other, so neither reaches
            // PttMessageHandler.
            if (handler.hasMessages(2)) {
                Debugger.i("PTTBSM", "A PTT key release was pending. Remove it and do nothing");
                handler.removeMessages(2);
            } else {
                PttService pttService = m.service;
                if (debounce) {
                    // With debounce, the press message is delivered after 50 ms; without it, the
                    // message is delivered at once.
                    handler.sendEmptyMessageDelayed(1, 50L);
                    String[] permissions = {"android.permission.RECORD_AUDIO"};
                    ESChatService service = pttService.coreService;
                    if (service != null) {
                        service.requestPermissions(permissions, 0);
                    }
                } else {
                    handler.sendEmptyMessage(1);
                    String[] permissions = {"android.permission.RECORD_AUDIO"};
                    ESChatService service = pttService.coreService;
                    if (service != null) {
                        service.requestPermissions(permissions, 0);
                    }
                }
            }
        } else if (emergency) {
            m.audioController.playBusyBonk();
        }
    }
}
