/*
 * Runs a one-shot delay through the scheduler of the bound PttService and mirrors the timer's
 * lifecycle in both state and stateFlow. start schedules expiryCallback for delay and moves to
 * DWELLING, and cancel removes the callback and moves to PAUSE. setState is the one place in this
 * class where both state copies change. Both start and cancel reach the scheduler through the
 * static ChatServiceConnection, and they skip the scheduler call while it is unbound or has no
 * core manager.
 */
package com.milalia.eptt.android.model;

import app.injection.ChatServiceConnection;
import app.injection.TimeoutAction;

import androidx.annotation.Keep;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.google.gson.internal.bind.a_2;
import com.milalia.eptt.android.service.PttService;
import com.milalia.eptt.android.service.LocalBinder;
import com.milalia.eptt.jcommon.Debugger;

/**
 * Dwell timer whose expiry callback is posted on the handler of the bound PTT service.
 */
public final class DwellTimer {
    public final Function1<DwellTimer, Unit> owner;
    public final TimeoutAction expiryCallback;
    /**
     * The constructor does not set this, so it stays 0 until a caller assigns it. Each start
     * passes the whole value to setTimer again.
     */
    public long delay;
    /**
     * The wall-clock time, from System.currentTimeMillis, of the last start that scheduled the
     * timer. It is 0 before any such start.
     */
    public long startedAt;

    /**
     * Dwell Timer State
     */
    public DwellTimer.State state;

    /**
     * Seeded with CREATED in the constructor, and in this class updated only through setState,
     * alongside state.
     */
    public final kotlinx.coroutines.flow.g_2 stateFlow;

    /**
     * expiryCallback is created once here, and that same object is handed to setTimer in start and
     * to cancelTimer in cancel.
     */
    public DwellTimer(Function1<DwellTimer, Unit> owner) {
        this.owner = owner;
        this.state = DwellTimer.State.CREATED;

        // Public refs
        this.stateFlow = a_2.mutableStateFlow(this.state);

        // Expiry callback
        this.expiryCallback = new TimeoutAction(5, this);
    }

    public final void cancel() {
        Debugger.v("DT", "cancel state=" + this.state.name());
        // An EXPIRED timer is left unchanged.
        if (this.state != DwellTimer.State.EXPIRED) {
            ChatServiceConnection instance = ChatServiceConnection.instance;
            if (ChatServiceConnection.bound) {
                LocalBinder holder = ChatServiceConnection.serviceCore;
                if (holder != null) {
                    PttService service = holder.service.coreManager;
                    if (service != null) {
                        service.scheduler.cancelTimer(this.expiryCallback);
                    }
                }
            }
            // Reached even when the service is unbound and no timer was removed, so state can read
            // PAUSE without any scheduler call having been made.
            this.setState(DwellTimer.State.PAUSE);
        }
    }

    public final void setState(DwellTimer.State value) {
        // Logged before the assignment, so the message shows both the old and the new state.
        // stateFlow.h receives the value only after state already holds it.
        Debugger.v("DT", this.state + " -> " + value);
        this.state = value;
        this.stateFlow.h(value);
    }

    public final void start() {
        Debugger.v("DT", "start " + this.state.name());
        // CREATED, PAUSE and EXPIRED try to schedule and then fall through to the shared return.
        // DWELLING returns at once, so a second start neither reschedules nor resets startedAt.
        switch (this.state) {
            case PAUSE:
            case EXPIRED:
            case CREATED:
                // If the service is unbound or either reference is null, nothing is scheduled and
                // state stays as it was.
                if (ChatServiceConnection.bound) {
                    LocalBinder holder = ChatServiceConnection.serviceCore;
                    if (holder != null) {
                        PttService service = holder.service.coreManager;
                        if (service != null) {
                            // A restart from PAUSE schedules the full delay again, not the time
                            // that was left.
                            this.startedAt = System.currentTimeMillis();
                            service.scheduler.setTimer(this.expiryCallback, this.delay);
                            Debugger.v("DT", "start state=" + this.state.name());
                            this.setState(DwellTimer.State.DWELLING);
                        }
                    }
                }

            case DWELLING:
            default:
                return;
        }
    }

    @Override
    public final String toString() {
        return "state=" + this.state + ",started=" + this.startedAt + ",remaining=" + 0;
    }

    /**
     * cancel turns every state except EXPIRED into PAUSE, and start turns CREATED, PAUSE or
     * EXPIRED into DWELLING.
     */
    @Keep
    public enum State {
        CREATED, DWELLING, PAUSE, EXPIRED
    }
}
