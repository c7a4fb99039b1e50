/*
 * Feeds SDK events to a RecentsListViewModel, with eventKind picking the handling. Kind 0 applies
 * SetConfig configurations, 1 empties the recent list on one session state, and any other kind
 * passes call history entries on. emit routes kinds 0 and 1 to handleESChatEvent, which switches
 * on eventKind again. Items that do not match the expected event type are ignored.
 */
package com.milalia.eptt.android.viewmodel;

import com.milalia.eptt.android.sdklisteners.event.CallManagerEvent;
import com.milalia.eptt.android.sdklisteners.event.ESChatEvent;
import com.milalia.eptt.core.common.Configuration;
import com.milalia.eptt.jcommon.Debugger;

import builders.AlertUtils;

import com.google.gson.internal.bind.a_2;

import kotlin.coroutines.Continuation;

import app.events2.CallHistoryEntry;
import app.events2.SessionState2;
import app.events2.SetConfig;

import flow.FlowCollector;

import kotlin.collections.EmptyList;

import app.kotlin.UnitValue;

public final class RecentsEventCollector implements FlowCollector {
    public final RecentsListViewModel viewModel;

    public final int eventKind;

    public RecentsEventCollector(RecentsListViewModel recentsListViewModel, int i) {
        this.eventKind = i;
        this.viewModel = recentsListViewModel;
    }

    public final Object handleESChatEvent(ESChatEvent eSChatEvent, Continuation continuation) {
        UnitValue unitValue = UnitValue.INSTANCE;
        RecentsListViewModel recentsListViewModel = this.viewModel;
        // Switches on eventKind again, so kind 1 arriving here takes the default branch.
        switch (this.eventKind) {
            case 0:
                if (eSChatEvent instanceof SetConfig) {
                    SetConfig setConfig = (SetConfig) eSChatEvent;
                    Configuration conf = setConfig.configuration;
                    // setup runs only when both the configuration and its feature keys are
                    // present. The launch below runs for every SetConfig, even with a null
                    // configuration.
                    if (conf != null) {
                        boolean[] featureKeys = conf.featureKeys;
                        if (featureKeys != null) {
                            recentsListViewModel.setup(featureKeys);
                        }
                    }
                    AlertUtils.launch(recentsListViewModel, null, null, new RecentsListViewModel$onSdkConfigurationChanged$1(recentsListViewModel, setConfig.configuration, null), 3);
                }
                return unitValue;
            default:
                recentsListViewModel.getClass();
                a_2.k("event", eSChatEvent);
                // Only SessionState2 with state 14 clears the list. It posts an empty list rather
                // than null, so observers keep a non-null value.
                if (eSChatEvent instanceof SessionState2 && ((SessionState2) eSChatEvent).state == 14) {
                    Debugger.i("RLVM", "deregistering, clear recent list");
                    recentsListViewModel.recentsData.postValue(EmptyList.INSTANCE);
                }
                return unitValue;
        }
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {

        int i = this.eventKind;
        UnitValue unitValue = UnitValue.INSTANCE;
        // Kinds 0 and 1 share handleESChatEvent, which tells them apart.
        switch (i) {
            case 0:
                handleESChatEvent((ESChatEvent) obj, continuation);
                return unitValue;
            case 1:
                handleESChatEvent((ESChatEvent) obj, continuation);
                return unitValue;
            default:
                CallManagerEvent callManagerEvent = (CallManagerEvent) obj;
                RecentsListViewModel recentsListViewModel = this.viewModel;
                recentsListViewModel.getClass();
                a_2.k("event", callManagerEvent);
                // Other call manager events are dropped; an entry is handled in a coroutine
                // launched on the view model.
                if (callManagerEvent instanceof CallHistoryEntry) {
                    AlertUtils.launch(recentsListViewModel, null, null, new RecentsListViewModel$onESChatCallManagerEvent$1(recentsListViewModel, callManagerEvent, null), 3);
                }
                return unitValue;
        }
    }
}
