/*
 * Reads and clears recent-call history through the bound PTT service. getRecentCalls suspends
 * while a block runs on Dispatchers.IO. The other two methods act directly on the service found by
 * core(), and do nothing when it is unbound or the part they need is null.
 */
package com.milalia.eptt.android.domain;

import builders.AlertUtils;

import kotlin.coroutines.Continuation;

import app.coroutine.Dispatchers;

import app.dispatch.Dispatcher;

import java.util.Objects;

import app.dispatch.TaggedDispatcher;
import app.injection.ChatServiceConnection;
import app.messages.RecentsDatabase;
import app.call.RecentCallEntry;
import app.state.CoreStateAccessor;
import com.milalia.eptt.android.service.LocalBinder;
import com.milalia.eptt.android.service.PttService;
import state.MapFragmentCompanion;

public final class RecentListUseCase implements MapFragmentCompanion {

    public final CoreStateAccessor commonUseCase;
    public final Dispatcher dispatcher;

    public RecentListUseCase(CoreStateAccessor commonUseCase, Dispatcher dispatcher) {
        com.google.gson.internal.bind.a_2.k("commonUseCase", commonUseCase);
        com.google.gson.internal.bind.a_2.k("dispatcher", dispatcher);
        this.commonUseCase = commonUseCase;
        this.dispatcher = dispatcher;
    }

    public final Object getRecentCalls(long since, Continuation<? super java.util.List<RecentCallEntry>> continuation) {
        Objects.requireNonNull(this.dispatcher);
        // since is passed to the block unchanged, and the caller suspends until the list is
        // produced.
        return AlertUtils.withContext(Dispatchers.IO, new RecentListUseCaseImpl$getRecentCalls$2(since, null), continuation);
    }

    /** Deletes every recent call of the bound service and drops its cached list. */
    public final void deleteAllRecentCalls() {
        PttService core = core();
        TaggedDispatcher recents = core != null ? core.recentsManager : null;
        if (recents != null) {
            ((RecentsDatabase) recents.primary).clearAll();
            // The cached list is reset under the manager's monitor, only after the database rows
            // have been cleared.
            synchronized (recents) {
                recents.secondary = null;
            }
        }
    }

    /** Starts (true) or stops (false) the missed-call alert that CallCoordinator plays. */
    public final void resetState(boolean alert) {
        PttService core = core();
        if (core != null && core.serviceHelper != null) {
            // The second argument is false on every call made from here.
            core.serviceHelper.startEndlessAlert(alert, false);
        }
    }

    /**
     * Returns null when the service is not bound or no binder is set; otherwise returns the
     * binder's service's coreManager.
     */
    private static PttService core() {
        LocalBinder binder = ChatServiceConnection.bound ? ChatServiceConnection.serviceCore : null;
        return binder != null ? binder.service.coreManager : null;
    }
}
