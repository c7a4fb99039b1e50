/*
 * Drives playback of the recorded talk bursts of a call history entry. At construction it
 * registers itself as the listener of the playback use case, and onCleared removes it.
 * loadRecordedBursts asks the recording service for the bursts and posts only the playable ones to
 * burstList. Play, stop and pause each launch a coroutine in this scope, while
 * playNextBurstWithDelay schedules the use case's playback timer for 1000 ms on the bound
 * service's scheduler. Every member casts playBack to PlaybackUseCase, so it must be that type.
 */
package com.milalia.eptt.android.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.injection.ChatServiceConnection;
import app.injection.TimeoutAction;

import builders.CoroutineBuilders;

import com.milalia.eptt.android.domain.PlaybackUseCase;
import com.milalia.eptt.android.service.CallRecordingManager;
import com.milalia.eptt.android.service.PttService;
import com.milalia.eptt.android.service.LocalBinder;
import com.milalia.eptt.core.common.CallHistEntry;
import com.milalia.eptt.android.common.AbstractCallHistEntry;
import com.milalia.eptt.jcommon.Debugger;
import com.milalia.eptt.jcommon.recording.RecordedTalkBurst;

import contexts.ContextFactory;

import kotlin.coroutines.CoroutineContext;

import flaglog.FlagLog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.EmptyList;

import app.coroutine.CoroutineScope;
import scope.DispatcherProvider;
import scope.JobHandle;

import dispatch.Dispatcher;

import app.messages.TimerService;

import app.kotlin.UnitValue;

import usecase.PlaybackListener;
import usecase.PlaybackUseCaseBase;

public final class CallPlaybackViewModel extends ViewModel implements PlaybackListener, CoroutineScope {
    /**
     * Posted by loadRecordedBursts and read by markBurstError to tell whether any bursts are
     * loaded.
     */
    public final MutableLiveData<List<RecordedTalkBurst>> burstList;
    public final PlaybackUseCaseBase playBack;
    public final Dispatcher threadDispatcher;
    /**
     * Untyped holder exposed through getCallEntry.
     */
    public final MutableLiveData state;

    /**
     * The use case passed in must be a PlaybackUseCase, or the listener assignment below throws
     * ClassCastException.
     */
    public CallPlaybackViewModel(PlaybackUseCaseBase playBackUsc, Dispatcher threadDispatcher) {
        this.playBack = playBackUsc;
        this.threadDispatcher = threadDispatcher;
        this.burstList = new MutableLiveData();
        this.state = new MutableLiveData();
        Debugger.w("CPBVM", "onStarted");
        ((PlaybackUseCase) playBackUsc).listener = this;
    }

    /** The call entry the playback screen shows: the recents screen posts it to state with its bursts. */
    public final MutableLiveData<AbstractCallHistEntry> getCallEntry() {
        return state;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        // Each call builds a new job combined with the shared dispatcher from DispatcherProvider.
        JobHandle job = ContextFactory.newJob();
        return ContextFactory.combine(job, DispatcherProvider.dispatcher);
    }

    public final void loadRecordedBursts(CallHistEntry callHistEntry) {
        UnitValue unitValue;
        List recordedTalkBursts = null;
        if (callHistEntry != null) {
            MutableLiveData mutableLiveData = this.burstList;
            PlaybackUseCase playBackUseCase = (PlaybackUseCase) this.playBack;
            CallRecordingManager service = playBackUseCase.getService();
            if (service != null) {
                recordedTalkBursts = service.getRecordedTalkBursts(callHistEntry);
            }
            // A missing service or a null result is treated as no bursts, so an empty list is
            // still posted.
            if (recordedTalkBursts == null) {
                recordedTalkBursts = EmptyList.INSTANCE;
            }
            // only bursts that hold audio frames are shown
            Collection playableBursts = new ArrayList();
            Iterator iterator = recordedTalkBursts.iterator();
            while (iterator.hasNext()) {
                Object burst = iterator.next();
                // Example: of bursts with 120, 0 and 45 frames, only the first and last are
                // posted.
                if (((RecordedTalkBurst) burst).totalFrames > 0) {
                    playableBursts.add(burst);
                }
            }
            // postValue is used instead of setValue, so the list can be posted from a background
            // thread and is delivered on the main thread.
            mutableLiveData.postValue(playableBursts);
            unitValue = UnitValue.INSTANCE;
        } else {
            unitValue = null;
        }
        // unitValue stays null only for a null entry, which is logged and leaves burstList
        // unchanged.
        if (unitValue == null) {
            Debugger.i("CPBVM", "getRecordedTalkBurst null call entry");
        }
    }

    /**
     * Sets the error flag when failed is true, or when no bursts are loaded or the list is empty;
     * a null burst is ignored. Example: with 2 bursts loaded and failed false, the burst is left
     * as it is. The flag is never cleared here.
     */
    public final void markBurstError(RecordedTalkBurst recordedTalkBurst, boolean failed) {
        Collection bursts = (List) this.burstList.getValue();
        if (recordedTalkBurst == null) {
            return;
        }
        if (bursts == null || bursts.isEmpty() || failed) {
            recordedTalkBurst.error = true;
        }
    }

    public final void playBurst(RecordedTalkBurst recordedTalkBurst) {
        CoroutineBuilders.launch(this, null, null, new CallPlaybackViewModel$play$1(this, recordedTalkBurst, null), 3);
    }

    public final void playNextBurstWithDelay(RecordedTalkBurst recordedTalkBurst) {
        Debugger.w("CPBVM", "playNextBurstWithDelay");
        PlaybackUseCase playbackUseCase = (PlaybackUseCase) this.playBack;
        // The burst to play next is stored on the use case before the timer is touched.
        playbackUseCase.currentBurst = recordedTalkBurst;
        // Any running playback timer is cancelled first. The new 1000 ms timer is scheduled only
        // when the service is bound, the binder and core manager exist, and the scheduler does not
        // already hold this timer. Otherwise only currentBurst is updated.
        playbackUseCase.cancelTimer();
        if (ChatServiceConnection.bound) {
            LocalBinder binder = ChatServiceConnection.serviceCore;
            if (binder != null) {
                PttService coreManager = binder.service.coreManager;
                if (coreManager != null) {
                    TimerService timerManager = coreManager.scheduler;
                    TimeoutAction playBackTimer = playbackUseCase.playBackTimer;
                    if (!timerManager.hasTimer(playBackTimer)) {
                        Debugger.i("CPBUC", "scheduleTimer setting a timer for 1000 ms");
                        // the service binding is looked up again before scheduling
                        if (ChatServiceConnection.bound) {
                            LocalBinder currentBinder = ChatServiceConnection.serviceCore;
                            if (currentBinder != null) {
                                PttService currentCoreManager = currentBinder.service.coreManager;
                                if (currentCoreManager != null) {
                                    currentCoreManager.scheduler.schedule(playBackTimer, 1000L);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public final void resume() {
        CallRecordingManager service = ((PlaybackUseCase) this.playBack).getService();
        // Logs false when no recording service is available; otherwise it logs the result of
        // service.resume().
        FlagLog.log("resume playBackResumed =", service != null ? service.resume() : false, "CPBVM");
    }

    @Override
    public final void onCleared() {
        Debugger.w("CPBVM", "onCleared");
        // The listener is cleared after the base cleanup, so the use case stops calling back into
        // a cleared view model.
        super.onCleared();
        ((PlaybackUseCase) this.playBack).listener = null;
    }

    public final void stop() {
        Debugger.i("CPBVM", "stop play Back ");
        CoroutineBuilders.launch(this, null, null, new CallPlaybackViewModel$stop$1(this, null), 3);
    }

    public final void pause() {
        Debugger.i("CPBVM", "pause playBlack");
        CoroutineBuilders.launch(this, null, null, new CallPlaybackViewModel$pause$1(this, null), 3);
    }
}
