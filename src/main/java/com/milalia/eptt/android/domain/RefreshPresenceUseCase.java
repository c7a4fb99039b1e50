/*
 * Throttles the presence refreshes sent to the bound PTT service. refreshPresence posts a
 * ServiceTask to the core client's event queue when forced while registered, or when more than a
 * minute has passed since the last posted refresh, and then records the time.
 * refreshPresenceAfterDelay defers such a call through ChatServiceConnection's timer.
 * UiRequestReason labels each request with a numeric code for the log.
 */
package com.milalia.eptt.android.domain;

import app.callmanager.CallManager;
import app.callmanager.ServiceTask;

import com.milalia.eptt.android.BackgroundUseCase;
import com.milalia.eptt.android.service.PttService;
import com.milalia.eptt.android.service.LocalBinder;
import com.milalia.eptt.jcommon.Debugger;

import app.injection.ChatServiceConnection;
import app.injection.TimeoutAction;

import java.util.Objects;

import app.state.CoreStateAccessor;

public final class RefreshPresenceUseCase {

    public final BackgroundUseCase backgroundUseCase;
    /**
     * Time of the last posted refresh. It starts at 0, so with a real clock the first call always
     * refreshes.
     */
    public long lastRefreshTimeMillis;

    public RefreshPresenceUseCase(BackgroundUseCase backgroundUseCase, CoreStateAccessor commonUsc) {
        com.google.gson.internal.bind.a_2.k("backgroundUseCase", backgroundUseCase);
        com.google.gson.internal.bind.a_2.k("commonUsc", commonUsc);
        this.backgroundUseCase = backgroundUseCase;
    }

    public final void refreshPresence(boolean force, RefreshPresenceUseCase.UiRequestReason reason) {
        com.google.gson.internal.bind.a_2.k("reason", reason);
        if (ChatServiceConnection.bound) {
            LocalBinder coreServiceObj = ChatServiceConnection.serviceCore;
            PttService coreManager = coreServiceObj != null ? coreServiceObj.service.coreManager : null;
            if (coreManager != null) {
                long now = System.currentTimeMillis();
                boolean shouldRefresh;
                // refresh on request while connected, otherwise at most once a minute
                if (coreManager.isCoreRegistered() && force || now > this.lastRefreshTimeMillis + 60000) {
                    shouldRefresh = true;
                } else {
                    shouldRefresh = false;
                }
                Debugger.i("RFUSC", "refreshPresence r=" + reason.code + " do=" + shouldRefresh + " connected=" + coreManager.isCoreRegistered());
                if (shouldRefresh) {
                    CallManager coreClient = coreManager.coreClient;
                    Objects.requireNonNull(coreClient);
                    // The task is posted to the event queue rather than run here, so this method
                    // returns before the refresh is carried out.
                    ServiceTask serviceTask = new ServiceTask(coreClient, 0, 0);
                    coreClient.eventQueue.post(serviceTask);
                    // Updated only when a refresh is posted, so skipped calls do not push the next
                    // one-minute window back.
                    this.lastRefreshTimeMillis = now;
                }
            }
        }
    }

    public final void refreshPresenceAfterDelay(long delay, boolean force, RefreshPresenceUseCase.UiRequestReason reason) {
        ChatServiceConnection chatServiceConnection = ChatServiceConnection.instance;
        // The callback captures this instance, force and reason. It is wrapped in a TimeoutAction
        // and handed to the timer with delay.
        RefreshPresenceUseCase$refreshPresenceForeground$1 timeoutAction = new RefreshPresenceUseCase$refreshPresenceForeground$1(this, force, reason);
        Debugger.v("ESC", "runTimer " + delay);
        ChatServiceConnection.startTimer(new TimeoutAction(0, timeoutAction), delay);
    }

    /**
     * Codes run from 1 to 19 in declaration order and appear in the refreshPresence log after r=.
     */
    public enum UiRequestReason {
        MapRefresh(1),
        ShowChannelAsActive(2),
        ClassicModeGroupCallStarted(3),
        OnResumeGroupMemberFragment(4),
        OnResumeDpadContactListFragment(5),
        OnResumeGroupListFragment(6),
        OnResumeChannelListFragment(7),
        OnResumeContactListFragment(8),
        OnResumeDpadChannelsFragment(9),
        OnViewCreatedCreateGroupFragment(10),
        ScreenActionDpadChannelList(11),
        ScreenActionDpadContactList(12),
        SoftKeyDpadContactListFragment(13),
        SwipeDownGroupMembers(14),
        SwipeDownGroupList(15),
        SwipeDownChannelList(16),
        SwipeDownContactList(17),
        SwipeDownCreateGroupFragment(18),
        OnCallEnd(19);

        public final int code;

        UiRequestReason(int code) {
            this.code = code;
        }
    }
}
