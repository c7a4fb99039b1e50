/*
 * Tracks whether the app is in the background as a state flow driven by lifecycle callbacks:
 * onPause logs and stores BackgroundScope, and onResume logs and stores
 * ForegroundState.FOREGROUND. The flow starts at InitState, and the callbacks only fire after the
 * instance is added as an observer to a lifecycle.
 */
package com.milalia.eptt.android;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.internal.AppLog;
import com.google.gson.internal.bind.KotlinChecks;
import com.milalia.eptt.core.platform.DebugLogger;

import app.injection.BackgroundScope;
import app.injection.ForegroundState;
import app.injection.InitState;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class BackgroundUseCase implements DefaultLifecycleObserver {

    public final MutableStateFlow state;

    public BackgroundUseCase() {
        this.state = KotlinChecks.stateFlowOf(InitState.INSTANCE);
    }

    public final boolean isBackground() {
        // True only for BackgroundScope, so the initial InitState also reads as not in background.
        return this.state.getValue() instanceof BackgroundScope;
    }

    @Override
    public final void onPause(LifecycleOwner lifecycleOwner) {
        KotlinChecks.checkNotNullParameter("owner", lifecycleOwner);
        DebugLogger.event("BACKGROUND");
        AppLog.log("BUC", "background");
        this.state.setValue(BackgroundScope.INSTANCE);
    }

    @Override
    public final void onResume(LifecycleOwner lifecycleOwner) {
        KotlinChecks.checkNotNullParameter("owner", lifecycleOwner);
        AppLog.log("BUC", "foreground");
        DebugLogger.event("FOREGROUND");
        this.state.setValue(ForegroundState.FOREGROUND);
    }
}
