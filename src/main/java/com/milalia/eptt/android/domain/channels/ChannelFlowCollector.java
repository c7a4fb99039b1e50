/*
 * Handles items from three flows in one collector, picking the branch by the mode fixed at
 * construction, and reports each item back to the shared ChannelListUseCase. Mode 0 treats items
 * as dwell timer states and posts a notifier to its call updates. Mode 1 treats them as list
 * events and starts a sync for group lists. Any other mode treats them as session states and
 * refreshes all calls when the check against BackgroundScope passes. Every branch returns the unit
 * value right away.
 */
package com.milalia.eptt.android.domain.channels;

import app.events2.ListDataEvent;
import app.injection.BackgroundScope;
import app.injection.SessionState2;
import kotlin.coroutines.Continuation;
import flow.FlowCollector;
import builders.AlertUtils;
import app.kotlin.UnitValue;

import com.milalia.eptt.android.model.DwellTimer;
import com.milalia.eptt.core.common.GroupList;
import com.milalia.eptt.core.common.List;
import com.milalia.eptt.jcommon.Debugger;

public final class ChannelFlowCollector implements FlowCollector {
  @Override
  public final Object emit(Object item, Continuation continuation) {
    UnitValue unit = UnitValue.INSTANCE;
    int mode = this.mode;
    ChannelListUseCase channelListUseCase = this.channelListUseCase;
    switch (mode) {
      case 0: {
        DwellTimer.State state = (DwellTimer.State) item;
        channelListUseCase.callUpdates.post(new DwellStateNotifier(state));
        return unit;
      }
      case 1: {
        ListDataEvent event = (ListDataEvent) item;
        Debugger.v("CHLUC", "new list");
        List list = event.list;
        GroupList groupList;
        // A list that is not a group list leaves groupList null, so the event is only logged.
        if (list instanceof GroupList) {
          groupList = (GroupList) list;
        } else {
          groupList = null;
        }
        if (groupList != null) {
          Debugger.v("CHLUC", "sync");
          // Sync runs as a coroutine; SyncAdaptCompleted is attached to run when it
          // completes.
          AlertUtils.launch(channelListUseCase, null, null, new ChannelListUseCase$sync$1(channelListUseCase, groupList, null), 3)
              .invokeOnCompletion(new SyncAdaptCompleted(channelListUseCase));
        }
        return unit;
      }
      default: {
        SessionState2 event = (SessionState2) item;
        Debugger.i("CHLUC", "Received event " + event);
        if (com.google.gson.internal.bind.a_2.d(event, BackgroundScope.INSTANCE)) {
          channelListUseCase.notifyAllCalls();
        }
        return unit;
      }
    }
  }

  /**
   * Only 0 and 1 select their own branch; every other value takes the session state branch.
   */
  public final int mode;
  public final ChannelListUseCase channelListUseCase;

  public ChannelFlowCollector(ChannelListUseCase channelListUseCase, int mode) {
    this.mode = mode;
    this.channelListUseCase = channelListUseCase;
  }
}
