/*
 * Supplies the message list screen's actions and the flags that decide which of them show. The
 * constructor reads the total and unopened message counts from the bound chat service and turns
 * them into a MessListActionState. It then starts messageListJob with
 * DpadMessageListActions$onStarted$1 in this object's scope. layout() builds the action group from
 * this object, and setMessListActionState recomputes the flags whenever callers pass new counts.
 */
package com.milalia.eptt.android.dpad.messaging;

import com.milalia.eptt.android.service.LocalBinder;
import com.milalia.eptt.android.service.MessageStore;
import com.milalia.eptt.android.service.PttService;
import com.milalia.eptt.jcommon.Debugger;

import app.injection.ChatServiceConnection;

import com.milalia.eptt.android.sdklisteners.MessageManagerEventListener;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.CompletableJob;
import app.coroutine.AppContextScope;
import app.coroutine.ScopeDispatchers;

import app.coroutines.debug.ScopeMainDispatcher;

import app.dpad.messaging.MessListActionState;

import app.state.CallRepository;

public final class DpadMessageListActions implements AppContextScope {
    public final MessageManagerEventListener messMngListener;
    /**
     * Replaced rather than mutated: both this class and DpadMessageListCollector assign a new
     * MessListActionState.
     */
    public MessListActionState messListActionState;
    public Job messageListJob;

    public DpadMessageListActions(CallRepository messageUseCase, MessageManagerEventListener messMngListener) {
        this.messMngListener = messMngListener;
        this.messListActionState = new MessListActionState(false, false);
        LocalBinder serviceCore;
        PttService messageQueue;
        MessageStore messageManager;
        Integer totalCount;
        // Any link, from the bound flag to messageManager, can be missing; a gap yields null,
        // which counts as 0 below, so an unbound service hides both actions.
        if (ChatServiceConnection.bound && (serviceCore = ChatServiceConnection.serviceCore) != null
                && (messageQueue = serviceCore.service.coreManager) != null
                && (messageManager = messageQueue.messageManager) != null) {
            totalCount = messageManager.getTotalMessageCount();
        } else {
            totalCount = null;
        }
        int total = totalCount != null ? totalCount.intValue() : 0;
        Integer unreadCount;
        if (ChatServiceConnection.bound && (serviceCore = ChatServiceConnection.serviceCore) != null
                && (messageQueue = serviceCore.service.coreManager) != null
                && (messageManager = messageQueue.messageManager) != null) {
            unreadCount = messageManager.getUnopenedMessageCount();
        } else {
            unreadCount = null;
        }
        setMessListActionState(total, unreadCount != null ? unreadCount.intValue() : 0);
        if (messageListJob == null) {
            // The field is null in a new object, so the job is started here once per instance.
            messageListJob = ae.a_2.D(this, null, null, new DpadMessageListActions$onStarted$1(this, null), 3);
        }
    }

    public final dpad.actions.ActionGroup layout() {
        return com.bumptech.glide.c_2.c(DpadMessageListActionsLayout1Kt.actionsLayout(this));
    }

    public final void setMessListActionState(int totalCount, int unreadCount) {
        // Example: 12 messages with 0 unopened gives showDelete true and showMarkAsRead false;
        // negative counts act like 0.
        boolean showMarkAsRead = unreadCount > 0;
        boolean showDelete = totalCount > 0;
        this.messListActionState = new MessListActionState(showDelete, showMarkAsRead);
        Debugger.i("DMLA",
                "setMessListActionState unreadCount  = " + unreadCount + " showMarkAsRead = " + showMarkAsRead + "  totalCount   = " + totalCount
                + "   showDelete    =  " + showDelete);
    }

    @Override
    public final xc.g_2 getCoroutineContext() {
        CompletableJob job = y4.h_2.a();
        sd.d_2 dispatcher = ScopeDispatchers.Default;
        return y4.h_2.t(job, ScopeMainDispatcher.Main);
    }
}
