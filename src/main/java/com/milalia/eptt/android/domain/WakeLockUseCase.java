/*
 * Raises the display during calls when the configuration's headset sound profile enables a wake
 * lock, and releases the call's hold on the screen through the orientation manager. Construction
 * stores the collaborators and then starts coroutines that collect call-manager events and, on
 * devices flagged isCatS42, call events. Those collectors and the display-waking coroutine run in
 * a scope built on the main dispatcher.
 */
package com.milalia.eptt.android.domain;

import app.injection.ChatServiceConnection;

import com.milalia.eptt.android.sdklisteners.CallEventListener;
import com.milalia.eptt.android.sdklisteners.CallManagerEventListener;
import com.milalia.eptt.android.service.PttService;
import com.milalia.eptt.android.service.LocalBinder;
import com.milalia.eptt.core.common.Configuration;

import kotlin.coroutines.CoroutineContext;

import java.util.HashSet;

import app.state.CallManager;
import app.state.CoreStateAccessor;
import app.coroutine.CoroutineScope;
import coroutines.ParentJob;
import dispatch.Dispatcher;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import jobs.JobUtils;
import builders.AlertUtils;
import ui.tab.OrientationManager;
import ui.tab.OrientationManager.Companion.WakeLockEnum;
import app.ui.tunable.PlatformFlags;

public final class WakeLockUseCase implements CoroutineScope {

    public final CoreStateAccessor commonUsc;

    public final CallManagerEventListener callMngListener;

    public final CallEventListener callEventListener;

    public final Dispatcher dispatcher;

    public final CallManager callManager;

    public final OrientationManager orientationManager;

    public final PlatformFlags uiTunable;

    /**
     * Holds the jobs started by onStarted; while it holds any job, a further onStarted call
     * returns at once.
     */
    public final HashSet jobs;

    public WakeLockUseCase(
        CoreStateAccessor coreStateAccessor,
        CallManagerEventListener callManagerEventListener,
        CallEventListener callEventListener,
        Dispatcher dispatcher,
        CallManager callManager,
        OrientationManager orientationManager,
        PlatformFlags uiTunable
    ) {
        this.commonUsc = coreStateAccessor;
        this.callMngListener = callManagerEventListener;
        this.callEventListener = callEventListener;
        this.dispatcher = dispatcher;
        this.callManager = callManager;
        this.orientationManager = orientationManager;
        this.uiTunable = uiTunable;
        this.jobs = new HashSet<>();
        // Runs last, after every field is set, because the launched collectors capture this
        // instance.
        this.onStarted();
    }

    // Main dispatcher under a fresh parent job.
    @Override
    public final CoroutineContext getCoroutineContext() {
        // Each call of this getter builds a new parent job rather than returning a stored one.
        ParentJob job = JobUtils.newParentJob();
        return JobUtils.combine(job, MainDispatcherLoader.dispatcher);
    }

    // Launches the listening jobs only once.
    public final void onStarted() {
        if (!this.jobs.isEmpty()) {
            return;
        }

        this.jobs.add(AlertUtils.launch(this, null, null, (kotlin.jvm.functions.Function2<Object, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object>) (scope, continuation) -> WakeLockUseCaseCollectCallMngEventsKt.collectCallMngEvents(this, continuation), 3));

        // Only with the isCatS42 flag set is the call-event collector added; otherwise jobs holds
        // just the call-manager collector.
        if (this.uiTunable.isCatS42) {
            this.jobs.add(AlertUtils.launch(this, null, null, (kotlin.jvm.functions.Function2<Object, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object>) (scope, continuation) -> WakeLockUseCaseCollectCallEventsKt.collectCallEvents(this, continuation), 3));
        }
    }

    /** Lets the screen go again as far as calls hold it; wakeDeviceDisplay takes it again while a call needs it. */
    public final void reset() {
        orientationManager.setScreenUnlock(false, WakeLockEnum.CALL);
    }

    /**
     * Two early returns gate the work: the configured wake lock and at least one call.
     */
    public final void wakeDeviceDisplay() {
        // A null configuration, headset profile or wake-lock parameter counts as disabled, so any
        // missing link makes the method return without touching the screen.
        Configuration cfg = commonUsc.getConfiguration();
        Configuration.SoundProfile headsetSoundProfile;
        Configuration.BooleanParameter wakeLockParam;
        boolean useWakeLock;
        if (cfg != null && (headsetSoundProfile = cfg.headsetSoundProfile) != null
                && (wakeLockParam = headsetSoundProfile.wakeLock) != null) {
            useWakeLock = wakeLockParam.use;
        } else {
            useWakeLock = false;
        }

        if (!useWakeLock) {
            return;
        }

        // A call count of zero or less means no call needs the display, so nothing happens even
        // with the wake lock enabled.
        if (CallManager.getCallCount() <= 0) {
            return;
        }

        // On isSonimXP3 the bound service turns the main screen on and keeps it on directly; if
        // the binder or its core manager is null this step is skipped, but the coroutine below
        // still runs.
        if (uiTunable.isSonimXP3 && ChatServiceConnection.bound) {
            LocalBinder eptt = ChatServiceConnection.serviceCore;
            if (eptt != null) {
                PttService svc = eptt.service.coreManager;
                if (svc != null) {
                    svc.mainScreenTurnOn();
                    svc.keepScreenOn();
                }
            }
        }

        // The rest of the wake work runs in a coroutine launched on this scope, so the method
        // returns before that work completes.
        AlertUtils.launch(this, null, null, (kotlin.jvm.functions.Function2<Object, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object>) (scope, continuation) -> {
            WakeLockUseCaseWakeDeviceDisplayKt.wakeDeviceDisplay(this);
            return kotlin.Unit.INSTANCE;
        }, 3);
    }
}
