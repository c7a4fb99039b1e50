/*
 * Plays recorded talk bursts through the service core's CallRecordingManager. startPlayBack,
 * pausePlayBack and stopPlayBack each switch to the default dispatcher and run their block there;
 * pause and stop return Unit once their block finishes. playBackTimer is a TimeoutAction created
 * with this object. cancelTimer checks the timer against the bound service's session collection
 * and hands it on only when that check passes. stop() runs the shared stopPlayBack helper.
 */
package com.milalia.eptt.android.domain;

import builders.AlertUtils;

import app.coroutine.CoroutineScope;
import app.coroutine.Dispatchers;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import app.injection.ChatServiceConnection;
import app.injection.TimeoutAction;
import app.keystore.Logger2;
import app.snackbar.Dispatcher;
import usecase.PlaybackListener;
import usecase.PlaybackUseCaseBase;
import app.state.PlaybackController;
import app.kotlin.UnitValue;
import util.GoogleMapUtils;

import com.milalia.eptt.android.service.CallRecordingManager;
import com.milalia.eptt.android.service.LocalBinder;
import com.milalia.eptt.android.service.PttService;
import com.milalia.eptt.jcommon.Debugger;
import com.milalia.eptt.jcommon.recording.RecordedTalkBurst;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PlaybackUseCase implements PlaybackUseCaseBase, CoroutineScope {

    /**
     * Created with 1 and this object; cancelTimer checks this same instance and hands it on.
     */
    public final TimeoutAction playBackTimer;

    public PlaybackController state;
    public final dispatch.Dispatcher threadDispatcher;
    public RecordedTalkBurst currentBurst;
    /**
     * Read and replaced through getListener and setListener; it may be null.
     */
    public PlaybackListener listener;

    public PlaybackUseCase(dispatch.Dispatcher dispatcher) {
        com.google.gson.internal.bind.a_2.k("threadDispatcher", dispatcher);
        this.threadDispatcher = dispatcher;
        this.playBackTimer = new TimeoutAction(1, this);
    }

    @Override
    public final PlaybackListener getListener() {
        return listener;
    }

    @Override
    public final void setListener(PlaybackListener listener) {
        this.listener = listener;
    }

    /**
     * Does nothing unless isTimerRunning is true. The check and the hand-off each read the binding
     * separately, so an unbind between them skips the hand-off.
     */
    public final void cancelTimer() {
        TimeoutAction playBackTimer = this.playBackTimer;
        Debugger.i("CPBUC", "cancelTimer playBackTimerRunning=" + isTimerRunning(playBackTimer));
        if (isTimerRunning(playBackTimer)) {
            Debugger.i("CPBUC", "cancelTimer canceling timer");

            if (ChatServiceConnection.bound) {
                LocalBinder serviceCore = ChatServiceConnection.serviceCore;
                if (serviceCore != null) {
                    PttService core = serviceCore.service.coreManager;
                    if (core != null) {

                        Dispatcher sessionCollection = core.sessionCollection;
                        com.google.gson.internal.bind.a_2.j("util", sessionCollection);
                        sessionCollection.forwardMessage(this.playBackTimer);
                    }
                }
            }
        }
    }

    /** Whether the bound service's timers hold the timer; false while no service core is bound. */
    private static boolean isTimerRunning(TimeoutAction timer) {
        if (ChatServiceConnection.bound) {
            LocalBinder serviceCore = ChatServiceConnection.serviceCore;
            if (serviceCore != null && serviceCore.service.coreManager != null) {
                return serviceCore.service.coreManager.sessionCollection.offerMessage(timer);
            }
        }
        return false;
    }

    /** The playback screen stops at once: the player, then the burst timer (stopPlayBack's work). */
    @Override
    public final void stop() {
        CallPlaybackUseCaseStopPlayBackKt.stopPlayBack(this);
    }

    /**
     * Returns null when no core is bound, so callers have to handle a missing manager.
     */
    public final CallRecordingManager getService() {
        CallRecordingManager playbackManager = null;

        ChatServiceConnection connection = ChatServiceConnection.instance;
        if (ChatServiceConnection.bound) {
            LocalBinder serviceCore = ChatServiceConnection.serviceCore;
            if (serviceCore != null) {
                PttService core = serviceCore.service.coreManager;
                if (core != null) {
                    playbackManager = core.playbackManager;
                }
            }
        }
        return playbackManager;
    }

    public final Object pausePlayBack(Continuation continuation) {
        Object result = AlertUtils.withContext(Dispatchers.defaultDispatcher,
                new CallPlaybackUseCase$pausePlayBack$2(this, null), continuation);
        // While the block is suspended, the marker goes back to the caller. Once the block
        // finishes, its own result is dropped and Unit is returned.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Unlike pause and stop, the block's result is passed back as it is.
     */
    public final Object startPlayBack(RecordedTalkBurst burst, Continuation continuation) {
        return AlertUtils.withContext(Dispatchers.defaultDispatcher,
                new CallPlaybackUseCase$startPlayBack$2(this, burst, null), continuation);
    }

    public final Object stopPlayBack(Continuation continuation) {
        Object result = AlertUtils.withContext(Dispatchers.defaultDispatcher,
                new CallPlaybackUseCase$stopPlayBack$2(this, null), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return UnitValue.INSTANCE;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        // Coroutines on this scope run on the default dispatcher, combined with the context from
        // createEmptyHolder.
        return GoogleMapUtils.plusContext(GoogleMapUtils.createEmptyHolder(), Dispatchers.defaultDispatcher);
    }
}
