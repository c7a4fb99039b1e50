/*
 * Moves a host through numbered group channels in response to selector events. Next and previous
 * moves skip numbers that have no group. A direct number is checked against the group list. Attach
 * and detach are broadcast to a snapshot of listeners. A selection the host accepts takes a fresh
 * partial wake lock and re-arms a 500 ms timer through announceCallback. A rejected number is
 * reported to listeners instead. All selection state lives on the host: its current entry,
 * listeners and handler, and the service's group list, scheduler and core state.
 */
package com.milalia.eptt.android.service;

import android.os.PowerManager;

import com.milalia.eptt.android.common.ChannelCandidate;
import com.milalia.eptt.android.common.TimedCallback;
import com.milalia.eptt.core.common.GroupList;
import com.milalia.eptt.jcommon.Debugger;

import app.snackbar.Dispatcher;
import app.injection.TimeoutAction;
import app.messages.AppConstants;
import app.messages.TimerService;

public final class ChannelSelector implements TimedCallback {
    /**
     * Owner of all shared selection state. This object keeps only the wake lock and the timer
     * action.
     */
    public final ChannelSelectorManager host;
    /**
     * Held between an accepted selection and the timer; replaced on each accepted selection, and
     * nulled by the timer task when it takes the lock over.
     */
    public PowerManager.WakeLock wakeLock;
    /**
     * Cancelled before every re-arm and on a handled invalid selection, so at most the latest
     * accepted selection leaves it pending.
     */
    public final TimeoutAction announceCallback;

    public ChannelSelector(ChannelSelectorManager cpm) {
        this.host = cpm;
        this.wakeLock = null;
        this.announceCallback = new TimeoutAction(6, this);
    }

    /**
     * Does nothing for null or a lock no longer held, such as one whose 10-second timeout already
     * ran out, so it can be called on whatever the field holds.
     */
    public static void releaseWakeLock(PowerManager.WakeLock wakeLock) {
        if (wakeLock != null && wakeLock.isHeld()) {
            Debugger.i("ESCCSM", "Release wakeLock " + wakeLock);
            wakeLock.release();
        }
    }

    @Override
    public final void onStart() {
        Debugger.i("ESCCSM", "channel selector attached");
        Dispatcher listenerSet = this.host.listeners;
        Object[] items;
        // Copy the listeners under the dispatcher's lock, then post outside it. Handlers run later
        // on the host handler, and list changes during delivery do not affect this pass.
        synchronized (listenerSet) {
            items = listenerSet.getItems().toArray(new ChannelSelectorCallbacks[0]);
        }
        ChannelSelectorCallbacks[] arr = (ChannelSelectorCallbacks[]) items;
        Debugger.i("ESCCSM", "deliver to " + arr.length);
        for (ChannelSelectorCallbacks esChatChannelSelectorListener : arr) {
            this.host.handler.post(new ChannelSelectorAttachNotifier(esChatChannelSelectorListener, 0));
        }
    }

    @Override
    public final void onStop() {
        Debugger.i("ESCCSM", "selectNext");
        selectNextChannel();
    }

    @Override
    public final void onStateChanged(ChannelCandidate channelCandidate, int selectedChannel) {
        Debugger.i("ESCCSM", "selectChannel=" + channelCandidate + ", channel=" + selectedChannel + ", currentSelectedChannel=" + (this.host.currentEntry == null));
        if (this.host.currentEntry != null) {
            Debugger.i("ESCCSM", "selectChannel currentSelectedChannelNumber=" + this.host.currentEntry.channelNumber);
        }
        // Reselect unless the number already is the current one and the candidate is sequential.
        // E.g. current 3, request 3, sequential: nothing happens. Current 3, request 3, not
        // sequential: channel 3 goes through selectChannelNumber again.
        if (this.host.currentEntry == null || this.host.currentEntry.channelNumber != selectedChannel || !channelCandidate.isSequential()) {
            selectChannelNumber(selectedChannel);
        }
    }

    @Override
    public final void onCancel() {
        Debugger.i("ESCCSM", "selectPrevious");
        selectPreviousChannel();
    }

    public final void reportInvalidSelection(int selectedChannel) {
        Debugger.w("ESCCSM", "Invalid selection=" + selectedChannel + ", count=" + this.host.getGroupChannelCount());

        // Short-circuit: if allSourcesInfinite is true, the current channel is left as it is.
        // Otherwise a null channel is offered to the host. Only if either holds is the timer
        // cancelled and the number dispatched.
        if (this.host.allSourcesInfinite() || this.host.setCurrentChannel(null, true, ESChatChannelSelectorListener$Source.CHANNEL_SELECTOR, 0, false, false)) {
            this.host.service.scheduler.cancelTimer(this.announceCallback);
            this.host.dispatchToListeners(selectedChannel);
        }
    }

    @Override
    public final void onReset() {
        Debugger.i("ESCCSM", " channel selector detached");
        Dispatcher listenerSet = host.listeners;
        Object[] items;
        // Same snapshot-then-post as onStart, with notifier kind 1 instead of 0.
        synchronized(listenerSet) {
            items = listenerSet.getItems().toArray(new ChannelSelectorCallbacks[0]);
        }
        ChannelSelectorCallbacks[] arr = (ChannelSelectorCallbacks[])items;
        Debugger.i("ESCCSM", "deliver to " + arr.length);
        for (ChannelSelectorCallbacks esChatChannelSelectorListener : arr) {
            this.host.handler.post(new ChannelSelectorAttachNotifier(esChatChannelSelectorListener, 1));
        }
    }

    public final void selectNextChannel() {
        Debugger.i("ESCCSM", "selectNextChannel");
        // Ignored while the core state is 0.
        if (this.host.service.getCoreState() != 0) {
            int maxChannelNumber = 0;
            GroupList groupList = this.host.service.groups;
            if (groupList != null) {
                maxChannelNumber = groupList.getMaxChannelNumber();

            }

            // Start at 1 with no current entry, otherwise one past it, clamped to the highest
            // channel number. E.g. max 5, current 5: 6 clamps to 5, the scan below does not run,
            // and channel 5 is retried.
            int selectedChannel = 1;
            GroupList.Entry candidate = null;

            if (host.currentEntry != null) {
                selectedChannel = host.currentEntry.channelNumber + 1;
                if (selectedChannel > maxChannelNumber) {
                    selectedChannel = maxChannelNumber;
                }
            }

            GroupList groups = this.host.service.groups;
            if (groups != null) {
                candidate = groups.getEntryByChannel(selectedChannel);

                // skip channel numbers that have no group, up to the highest one
                while (candidate == null && selectedChannel < maxChannelNumber) {
                    ++selectedChannel;
                    candidate = groups.getEntryByChannel(selectedChannel);
                }
            }

            // Nothing found upward, or no group list: stay on the current number, or keep 1 with
            // no current entry. E.g. max 5, current 3, channel 4 empty, 5 present: the scan
            // already picked 5.
            if (candidate == null) {
                if (host.currentEntry != null) {
                    selectedChannel = host.currentEntry.channelNumber;
                }
            }
            selectChannelNumber(selectedChannel);
        }
    }

    public final void selectChannelNumber(int selectedChannel) {
        Debugger.i("ESCCSM", "selectChannelInternal channel=" + selectedChannel + ", count=" + this.host.getGroupChannelCount()
                + ", max=" + (this.host.service.groups != null ? this.host.service.groups.getMaxChannelNumber() : 0));
        GroupList.Entry candidate;
        // Valid range is 1 to the max channel number. With no group list the max counts as 0, so
        // every number is invalid.
        if (selectedChannel > 0 && selectedChannel <= (this.host.service.groups != null ? this.host.service.groups.getMaxChannelNumber() : 0)) {
            candidate = this.host.service.groups != null ? this.host.service.groups.getEntryByChannel(selectedChannel) : null;
        } else {
            candidate = null;
        }

        if (candidate != null) {
            // Nothing else happens if the host rejects the entry. On acceptance the pending timer
            // is cancelled before being set again for 500 ms, so quick successive selections leave
            // only the last one armed.
            if (this.host.setCurrentChannel(candidate, true, ESChatChannelSelectorListener$Source.CHANNEL_SELECTOR, 0, false, false)) {
                TimerService timerService = this.host.service.scheduler;
                TimeoutAction timeoutAction = this.announceCallback;
                timerService.cancelTimer(timeoutAction);
                Debugger.i("ESCCSM", "Start announce channel");
                // Release the previous selection's lock before replacing the field. If the timer
                // task already took that lock, the field is null and nothing is released.
                releaseWakeLock(this.wakeLock);
                this.wakeLock = this.host.service.powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, AppConstants.appTag.concat(":PlayChannelSelectedWakeLock"));
                this.wakeLock.acquire(10000L);
                this.host.service.scheduler.setTimer(timeoutAction, 500L);
            }
        } else {

            this.reportInvalidSelection(selectedChannel);
        }
    }

    public final void selectPreviousChannel() {
        Debugger.i("ESCCSM", "selectPreviousChannel");
        if (host.service.getCoreState() != 0) {
            GroupList.Entry currentSelectedChannel = this.host.currentEntry;
            // cc is one below the current channel, or 0 without a current entry. Anything below 1
            // becomes 1, so at channel 1 the same channel is retried. E.g. current 4, channel 3
            // empty, channel 2 present: the scan lands on 2.
            int cc = 0;
            if (currentSelectedChannel != null) {
                cc = currentSelectedChannel.channelNumber - 1;
            }

            int selectedChannel = 1;
            GroupList.Entry candidate = null;
            if (cc > 0) {
                selectedChannel = cc;
            }

            GroupList groupList = this.host.service.groups;
            if (groupList != null) {
                candidate = groupList.getEntryByChannel(selectedChannel);
                // skip channel numbers that have no group, down to channel 1
                for (; candidate == null && selectedChannel > 1; candidate = groupList.getEntryByChannel(selectedChannel)) {
                    --selectedChannel;
                }
            }
            // No group at or below the start: keep the current channel number.
            if (candidate == null) {
                currentSelectedChannel = this.host.currentEntry;
                if (currentSelectedChannel != null) {
                    selectedChannel = currentSelectedChannel.channelNumber;
                }
            }

            selectChannelNumber(selectedChannel);

        }
    }

}
