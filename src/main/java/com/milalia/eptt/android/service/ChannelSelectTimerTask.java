/*
 * Plays the channel a selector chose once its selection timer expires, provided a group list is
 * loaded. It then hands the selector's wake lock to a task posted one second later. Without a
 * group list it only logs and leaves the lock in place.
 */
package com.milalia.eptt.android.service;

import android.os.PowerManager;

import com.milalia.eptt.jcommon.Debugger;

import app.injection.TimeoutAction;
import app.tasks.CallTask;

public final class ChannelSelectTimerTask implements Runnable {
    public final TimeoutAction callback;

    public ChannelSelectTimerTask(TimeoutAction mTimeoutAction) {
        this.callback = mTimeoutAction;
    }

    @Override
    public final void run() {
        TimeoutAction timeoutAction = this.callback;
        Debugger.i("ESCCSM", "channelSelectTimer Expired, selecting channel " + ((ChannelSelector)timeoutAction.target).host.currentEntry);

        if (((ChannelSelector)timeoutAction.target).host.service.groups == null) {
            Debugger.w("ESCCSM", "Don't have group list yet. Ignore channel selection");

        } else {
            Debugger.w("ESCCSM", "channelSelectTimer: check: chan=" + (((ChannelSelector)timeoutAction.target).host.currentEntry != null ? ((ChannelSelector)timeoutAction.target).host.currentEntry.channelNumber : 0));

            // The lock is read before the field is nulled. The next selection's releaseWakeLock
            // therefore sees null and leaves this lock to the delayed task. The lock was acquired
            // with a 10-second timeout in any case.
            final PowerManager.WakeLock wl = ((ChannelSelector)timeoutAction.target).wakeLock;

            ((ChannelSelector)timeoutAction.target).host.indicateAndPlayChannel(true, true, ESChatChannelSelectorListener$Source.CHANNEL_SELECTOR, 0);
            ((ChannelSelector)timeoutAction.target).wakeLock = null;

            ((ChannelSelector)timeoutAction.target).host.handler.postDelayed(new CallTask(this, 15, wl), 1000L);

        }
    }
}
