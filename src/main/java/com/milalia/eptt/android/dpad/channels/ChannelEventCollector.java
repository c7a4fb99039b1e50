/*
 * One FlowCollector class serves four flows of DpadChannelListViewModel, and collectorId picks the
 * branch. 0 handles ESChat events, 1 message-manager events, 2 screen actions, and any other value
 * key events. Each branch casts the emitted object to that flow's type, so an id paired with the
 * wrong flow fails with a ClassCastException. No branch suspends: each launches coroutines in the
 * view model's scope or calls its methods, then returns Unit, so collection moves on without
 * waiting for that work.
 */
package com.milalia.eptt.android.dpad.channels;

import app.flow.FlowCollector;

import com.milalia.eptt.android.domain.RefreshPresenceUseCase;
import com.milalia.eptt.android.navigation.ScreenAction;
import com.milalia.eptt.android.sdklisteners.event.ESChatEvent;
import com.milalia.eptt.android.sdklisteners.event.MessageManagerEvent;
import com.milalia.eptt.core.common.GroupList;
import com.milalia.eptt.core.common.List;
import com.milalia.eptt.jcommon.Debugger;

import kotlin.coroutines.Continuation;

import coroutine.DispatcherRegistry;

import dispatch.UiDispatcherHolder;

import app.events2.ListDataEvent;

import keyevent.KeyEventData;

import builders.AlertUtils;

import scheduler.BackgroundScheduler;

import app.kotlin.UnitValue;

public final class ChannelEventCollector implements FlowCollector {
    // Selects which of the view model's flows this collector handles.
    public final int collectorId;
    public final DpadChannelListViewModel viewModel;

    public ChannelEventCollector(DpadChannelListViewModel dpadChannelListViewModel, int i10) {
        this.collectorId = i10;
        this.viewModel = dpadChannelListViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        UnitValue unit = UnitValue.INSTANCE;
        DpadChannelListViewModel dpadChannelListViewModel = this.viewModel;
        switch (this.collectorId) {
            case 0: {
                ESChatEvent eSChatEvent = (ESChatEvent) obj;
                // Only a ListDataEvent whose list is a GroupList is acted on. Other ESChat events
                // and other list kinds fall through to return Unit.
                if (eSChatEvent instanceof ListDataEvent) {
                    List list = ((ListDataEvent) eSChatEvent).list;
                    GroupList groupList = list instanceof GroupList ? (GroupList) list : null;
                    if (groupList != null) {
                        // The group list is handled on the background dispatcher. The completion
                        // handler runs once that job ends, whether it completed, failed or was
                        // cancelled.
                        AlertUtils.launch(dpadChannelListViewModel, DispatcherRegistry.background, null, new DpadChannelListViewModel$onESChatEvent$1$1(dpadChannelListViewModel, groupList, null), 2)
                                .invokeOnCompletion(new DpadChannelListViewModel$onESChatEvent$1$2(dpadChannelListViewModel));
                    }
                }
                return unit;
            }
            case 1: {
                MessageManagerEvent messageManagerEvent = (MessageManagerEvent) obj;
                Number number = dpadChannelListViewModel.inCallMessaging.toChannelNumber(messageManagerEvent);
                // -1 from toChannelNumber means there is no usable id. The event is then only
                // logged as a warning.
                if (number.intValue() == -1) {
                    number = null;
                }
                if (number != null) {
                    int id = number.intValue();
                    BackgroundScheduler background = DispatcherRegistry.background;
                    // refresh() is called right after this launch without waiting for the launched
                    // job.
                    AlertUtils.launch(dpadChannelListViewModel, UiDispatcherHolder.dispatcher, null, new DpadChannelListViewModel$onMessageManagerEvent$2$1(dpadChannelListViewModel, id, null), 2);
                    dpadChannelListViewModel.refresh();
                } else {
                    Debugger.w("DCHLVM", "onMessageManagerEvent invalid id");
                }
                return unit;
            }
            case 2: {
                ScreenAction screenAction = (ScreenAction) obj;
                Debugger.i("DCHLVM", "screen action received " + screenAction.name());
                // Only ScreenAction ordinals 0, 1 and 14 are handled; every other action is just
                // logged above. Branching on ordinal ties this code to the enum's declaration
                // order, so reordering ScreenAction changes which action reaches which branch.
                int ordinal = screenAction.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal == 14) {
                            RefreshPresenceUseCase.UiRequestReason reason = RefreshPresenceUseCase.UiRequestReason.ScreenActionDpadChannelList;
                            dpadChannelListViewModel.refreshPresenceUseCase.refreshPresence(true, reason);
                        }
                    } else {
                        BackgroundScheduler background = DispatcherRegistry.background;
                        AlertUtils.launch(dpadChannelListViewModel, UiDispatcherHolder.dispatcher, null, new DpadChannelListViewModel$onScreenActionClick$2(dpadChannelListViewModel, null), 2);
                    }
                } else {
                    BackgroundScheduler background = DispatcherRegistry.background;
                    AlertUtils.launch(dpadChannelListViewModel, UiDispatcherHolder.dispatcher, null, new DpadChannelListViewModel$onScreenActionClick$1(dpadChannelListViewModel, null), 2);
                }
                return unit;
            }
            default: {
                KeyEventData keyEventData = (KeyEventData) obj;
                // Only the device's button-2 key code reaches handleSoftKeys, and the current
                // soft-key state then decides what happens.
                if (keyEventData.keyCode == dpadChannelListViewModel.dpadDevice.getButton2KeyCode()) {
                    dpadChannelListViewModel.handleSoftKeys();
                }
                return unit;
            }
        }
    }
}
