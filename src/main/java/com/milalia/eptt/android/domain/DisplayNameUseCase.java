/*
 * Watches the configured display-name value and signals through refreshFlow whether it changed
 * since the last one seen. lastDisplayName starts at -1. updateDisplayName emits true only for a
 * value above -1 that differs from the stored one, and it stores that value. Any other non-null
 * configuration emits false. Emission runs in a coroutine launched on this scope, which uses the
 * main dispatcher. The constructor also launches an on-started coroutine.
 */
package com.milalia.eptt.android.domain;

import builders.AlertUtils;

import app.coroutine.CoroutineJob;
import app.coroutine.CoroutineScope;
import kotlin.coroutines.CoroutineContext;
import dispatch.MainDispatcherHolder;
import com.milalia.eptt.android.sdklisteners.ESChatEventListener;
import dispatch.Dispatcher;
import app.kotlin.UnitValue;
import util.GoogleMapUtils;

import com.milalia.eptt.core.common.Configuration;
import com.milalia.eptt.jcommon.Debugger;

public final class DisplayNameUseCase implements CoroutineScope {

    public final ESChatEventListener eventListener;

    /**
     * Holds the last display-name value that caused a refresh; -1 means none has yet.
     */
    public int lastDisplayName;

    public final kotlinx.coroutines.flow.f_2 refreshFlow;

    public CoroutineJob startJob;

    public final Dispatcher threadDispatcher;

    public DisplayNameUseCase(Dispatcher threadDispatcher, ESChatEventListener eschatEventListener) {
        com.google.gson.internal.bind.a_2.k("threadDispatcher", threadDispatcher);
        com.google.gson.internal.bind.a_2.k("eschatEventListener", eschatEventListener);

        this.threadDispatcher = threadDispatcher;
        this.eventListener = eschatEventListener;
        this.lastDisplayName = -1;

        this.refreshFlow = com.bumptech.glide.f_2.mutableSharedFlow(0, null, 7);
        if (startJob == null) {
            startJob = AlertUtils.launch(this, null, null, new DisplayNameUseCase$onStarted$1(this, null), 3);
        }
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return GoogleMapUtils.plusContext(GoogleMapUtils.createEmptyHolder(), MainDispatcherHolder.dispatcher);
    }

    public static final void updateDisplayName(DisplayNameUseCase useCase, Configuration configuration) {
        UnitValue result = null;
        if (configuration != null) {
            int val = configuration.displayName.use;
            boolean refresh;
            // For example, with lastDisplayName at 2, a value of 3 emits true and stores 3. A
            // second 3, or a -1, emits false.
            if (val > -1 && val != useCase.lastDisplayName) {
                useCase.lastDisplayName = val;
                refresh = true;
            } else {
                refresh = false;
            }

            Debugger.i("DNUC", "emitRefreshState refreshState=" + refresh);
            AlertUtils.launch(useCase, null, null, new DisplayNameUseCase$emitRefreshState$1(useCase, refresh, null), 3);
            result = UnitValue.INSTANCE;
        }
        // Only a null configuration leaves result null, and that case logs a warning and emits
        // nothing.
        if (result == null) {
            Debugger.w("DNUC", "upDateDisplayName null config");
        }
    }
}
