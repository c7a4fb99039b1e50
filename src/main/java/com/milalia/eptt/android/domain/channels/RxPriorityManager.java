/*
 * Keeps a priority queue of calls waiting to be heard and chooses which call is selected for
 * receive. The queue is ordered by comparators built on this manager, and getScore weighs
 * acknowledgement, pending and held state, the TX and dwell group ids and emergency status.
 * Because the queue places a call only when it is inserted, callers remove and re-add calls
 * (resortRxQueue, onAckEmergency, reset) when these inputs change. Removing a call records whether
 * it was the head, forgets its first burst time and recomputes the RX selection;
 * popCallFromRxQueue may also start a dwell on the next call. setConfig attaches or detaches this
 * manager as a TX listener and as a synchronized call event callback.
 */
package com.milalia.eptt.android.domain.channels;

import arrays.ArrayUtil;
import app.channelevents.CallOrderComparator;
import app.channelevents.ChainedComparator;
import app.channelevents.ChannelTxListener;
import app.channelevents.TxChannelSelector;
import app.call.ChannelItem2;
import com.milalia.eptt.android.model.DwellTimer;
import collections.CollectionUtil;
import app.injection.ChatServiceConnection;
import app.events.SynchronizedEventCallback;
import builders.AlertUtils;
import app.state.CallManager;
import util.CapacityDefaults;

import com.milalia.eptt.android.common.ui.ParticipantNames;
import com.milalia.eptt.android.service.EmergencyCall;
import com.milalia.eptt.android.service.PttService;
import com.milalia.eptt.android.service.LocalBinder;
import com.milalia.eptt.core.common.Configuration;
import com.milalia.eptt.core.common.GroupList;
import com.milalia.eptt.jcommon.Debugger;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.PriorityBlockingQueue;

public final class RxPriorityManager implements ChannelTxListener {
  /**
   * Maps a call id to the Long first burst value used to break score ties in
   * scanForHighestRxPriorityChannel; an entry is dropped when its call leaves the queue.
   */
  public final ConcurrentHashMap firstBurstTimes;
  /**
   * Set by removeFromRxQueue only when the removed call was at the head of the queue.
   */
  public EmergencyCall lastBestRxCall;
  public final PriorityBlockingQueue<EmergencyCall> rxQueue;
  public final ChannelListUseCase channelListUseCase;

  public RxPriorityManager(ChannelListUseCase channelListUseCase) {
    this.channelListUseCase = channelListUseCase;
    // Publishes the current TX channel as the heard channel before anything is queued.
    ChannelItem2 txChannel = channelListUseCase.getTxChannel();
    channelListUseCase.channelFlow.setValue(txChannel);
    this.firstBurstTimes = new ConcurrentHashMap<>();
    CallOrderComparator firstComparator = new CallOrderComparator(this, channelListUseCase, 0);
    CallOrderComparator secondComparator = new CallOrderComparator(this, channelListUseCase, 1);
    int capacity = CapacityDefaults.queueCapacity();
    ArrayList comparators = CollectionUtil.arrayListOf(new Comparator[]{secondComparator, firstComparator});
    ChainedComparator comparator = new ChainedComparator(comparators);
    this.rxQueue = new PriorityBlockingQueue<>(capacity, comparator);
    com.google.gson.internal.a_2.q("CHLUC.RXPM", "init");
    AlertUtils.launch(channelListUseCase, null, null,
        new ChannelListUseCase$RxPriorityManager$1(this, channelListUseCase, null), 3);
    // The bound callback is keyed by this manager's hash code; when the service is already bound,
    // setConfig also runs at once.
    int hashCode = hashCode();
    ChatServiceConnection.addBoundCallback(hashCode, 0, new ChannelListUseCase$RxPriorityManager$2(this));
    if (ChatServiceConnection.bound) {
      this.setConfig();
    }
  }

  @Override
  public final void onTxChange(ChannelItem2 newActiveTxChannel) {
    // A null TX channel is ignored, so clearing it leaves the queue order unchanged.
    if (newActiveTxChannel != null) {
      Debugger.s("CHLUC.RXPM", "onTxChange ".concat(newActiveTxChannel.getName()));
      this.resortRxQueue(newActiveTxChannel);
    }
  }

  /**
   * An acknowledged call scores higher (see getScore), and the queue orders a call only when it is
   * inserted, so the channel's call is put back into the queue if it is waiting there.
   */
  public final void onAckEmergency(ChannelItem2 channel) {
    EmergencyCall call = channel.call;
    if (call != null && this.rxQueue.remove(call)) {
      this.rxQueue.add(call);
    }
  }

  /**
   * Shows the TX channel as the one heard (channelFlow). This happens only when nothing is waiting for
   * RX and dwell and TX channels are not both present.
   */
  public final void refreshUiIfRxEmpty() {
    if (this.rxQueue.isEmpty()) {
      ChannelListUseCase channelListUseCase = this.channelListUseCase;
      if (!channelListUseCase.hasDwellAndTxChannel()) {
        ChannelItem2 txChannel = channelListUseCase.getTxChannel();
        if (txChannel != null) {
          channelListUseCase.channelFlow.setValue(txChannel);
        }
      }
    }
  }

  /**
   * Each entry shows call id, score and first burst value. A PriorityBlockingQueue iterator does
   * not follow priority order, so the listing may differ from the order in which calls are taken.
   */
  public final void dumpRxQueue(String tag) {
    String rxQueueString = "rxQueue={";
    Iterator iterator = this.rxQueue.iterator();

    while (iterator.hasNext()) {
      EmergencyCall call = (EmergencyCall) iterator.next();
      rxQueueString = rxQueueString + "[i=" + call.getCallId() + ",s=" + this.getScore(call) + ",t=" + this.firstBurstTimes.get(call.getCallId()) + "]";
    }

    Debugger.i(tag, rxQueueString + "}");
  }

  /**
   * Returns the channel of the head call, or null when the queue is empty or findChannelForCall
   * finds none.
   */
  public final ChannelItem2 peekBestChannel() {
    EmergencyCall call = this.rxQueue.peek();
    return call != null ? this.channelListUseCase.findChannelForCall(call) : null;
  }

  /**
   * Base score: acknowledged 20. Pending with a group entry: 10 for the dwell group, 10 for the TX
   * group when the dwell gid is -1, otherwise the entry's priority; pending without an entry 0.
   * Not pending and not held: 1 for level 0, 5 for level 1, 0 for any other level. Held 5. An
   * active emergency adds 15, so an acknowledged emergency scores 35 and a pending emergency on
   * the dwell group scores 25.
   */
  public final int getScore(EmergencyCall call) {
    ChannelListUseCase channelListUseCase = this.channelListUseCase;
    int txGid = channelListUseCase.txChannelManager.getTxGid();
    TxChannelSelector txChannelManager = channelListUseCase.txChannelManager;
    Debugger.s("CHLUC.RXPM", "tx=" + txGid + ",dwell=" + txChannelManager.dwellGid.get());
    int score;
    if (call.isAcked()) {
      score = 20;
    } else if (call.isPending()) {
      GroupList.Entry entry = call.getGroupEntry();
      if (entry != null) {
        int txGroupId = entry.id;
        if (txGroupId == txChannelManager.dwellGid.get()) {
          score = 10;
        } else if (txGroupId == txChannelManager.getTxGid()) {
          if (txChannelManager.dwellGid.get() != -1) {
            score = entry.priority;
          } else {
            score = 10;
          }
        } else {
          score = entry.priority;
        }
      } else {
        score = 0;
      }
    } else if (call.isPending() || !call.isHeld()) {
      switch (call.getLevel()) {
        case 0:
          score = 1;
          break;
        case 1:
          score = 5;
          break;
        default:
          score = 0;
      }
    } else {
      score = 5;
    }

    score += call.isEmergencyActive() ? 15 : 0;
    StringBuilder builder = new StringBuilder("getScore: call i=").append(call.getCallId()).append(",n=");
    ChannelItem2 channel = channelListUseCase.findChannelForCall(call);
    Debugger.s("CHLUC.RXPM",
        builder.append(channel != null ? channel.getName() : null).append(",score=").append(score).append(",t=")
            .append(this.firstBurstTimes.get(Integer.valueOf(call.getCallId()))).append(",e=")
            .append(call.isEmergencyActive()).toString());
    return score;
  }

  /**
   * Removes the call, then handles the new head: it is dwelled on when shouldDwell says so.
   * Otherwise, only with dwell disabled and no swiped call other than it, it is selected for RX
   * and its channel and the previously selected call's channel are refreshed. Afterwards the TX
   * channel may be shown again if the queue is empty, and the popped call's channel is refreshed.
   */
  public final void popCallFromRxQueue(EmergencyCall call) {
    ChannelListUseCase channelListUseCase = this.channelListUseCase;
    Debugger.s("CHLUC.RXPM", "popCallFromRxQueue " + channelListUseCase.getChannelDisplayName().getCallDisplayName(call));
    PriorityBlockingQueue rxQueue = this.rxQueue;
    this.removeFromRxQueue(rxQueue, call);
    EmergencyCall nextCall = (EmergencyCall) rxQueue.peek();
    if (nextCall != null) {
      if (channelListUseCase.shouldDwell(nextCall)) {
        channelListUseCase.dwell(nextCall);
      } else if (!channelListUseCase.isDwellEnabled()) {
        EmergencyCall lastSwipedCall = channelListUseCase.lastSwipedCall;
        if (lastSwipedCall == null || lastSwipedCall.getCallId() == nextCall.getCallId()) {
          // The currently selected call is found before selectForRx runs, so that its channel can
          // be refreshed too.
          EmergencyCall[] calls = CallManager.getCalls();
          EmergencyCall selectedRxCall = null;
          if (calls != null) {
            for (EmergencyCall it : calls) {
              if (it.isSelected()) {
                selectedRxCall = it;
                break;
              }
            }
          }

          channelListUseCase.selectForRx(nextCall, false, "pop call from rx queue");
          channelListUseCase.notifyChannelForCall(nextCall);
          if (selectedRxCall != null) {
            channelListUseCase.notifyChannelForCall(selectedRxCall);
          }
        }
      }
    }

    this.refreshUiIfRxEmpty();
    channelListUseCase.notifyChannelForCall(call);
  }

  /**
   * The head is checked before removal because afterwards the call is no longer at the head and
   * lastBestRxCall could not be recorded. The selection is recomputed only when the call was
   * actually in the queue.
   */
  public final void removeFromRxQueue(PriorityBlockingQueue queue, EmergencyCall call) {
    EmergencyCall bestCall = this.rxQueue.peek();
    boolean wasBest = bestCall != null && bestCall.getCallId() == call.getCallId();
    boolean removed = queue.remove(call);
    if (removed && wasBest) {
      Debugger.v("CHLUC.RXPM", "removeExt save call as last best RX call");
      this.lastBestRxCall = call;
    }

    ConcurrentHashMap firstBurstTimes = this.firstBurstTimes;
    if (firstBurstTimes.containsKey(call.getCallId())) {
      firstBurstTimes.remove(Integer.valueOf(call.getCallId()));
    }

    StringBuilder builder = new StringBuilder("removeExt [ch=");
    ChannelItem2 channel = this.channelListUseCase.findChannelForCall(call);
    Debugger.s("CHLUC.RXPM",
        builder.append(channel != null ? channel.getName() : null).append(",i=").append(call.getCallId())
            .append("] removed=").append(removed).toString());
    if (removed) {
      this.updateRxSelection(queue, false);
    }
  }

  public final void resortRxQueue(ChannelItem2 newActiveTxChannel) {
    EmergencyCall txCall = newActiveTxChannel.call;
    if (txCall != null) {
      Debugger.i("CHLUC.RXPM", "resortRxQueue");
      PriorityBlockingQueue rxQueue = this.rxQueue;
      // Only a call that was waiting in the queue is put back into it
      boolean removed = rxQueue.remove(txCall);
      Debugger.i("CHLUC.RXPM",
          "resortRxQueue removed=" + removed + " added=" + (removed ? rxQueue.add(txCall) : false));
    }
  }

  /**
   * Orders the whole queue again once the dwell gid changed, since the scores read it and the
   * queue orders its calls only when they are inserted.
   */
  public final void reset() {
    ArrayList<EmergencyCall> calls = new ArrayList<>(this.rxQueue);
    this.rxQueue.clear();
    this.rxQueue.addAll(calls);
  }

  /**
   * Scans every call from CallManager, not the queue. The anchor starts at the first call's
   * channel. A later call with a channel replaces it when the anchor is null, when the call scores
   * higher, or when the scores tie and its first burst value is lower. A missing value counts as
   * -1, so with equal scores a call without one (-1) replaces an anchor at 5000, while the first
   * call compared with itself keeps its place. A call that throws while being processed is logged
   * and skipped.
   */
  public final ChannelItem2 scanForHighestRxPriorityChannel() {
    ChannelListUseCase channelListUseCase = this.channelListUseCase;
    EmergencyCall[] calls = CallManager.getCalls();
    EmergencyCall firstCall;
    ChannelItem2 anchorChannel;
    if (calls != null && (firstCall = ArrayUtil.firstOrNull(calls)) != null) {
      anchorChannel = channelListUseCase.findChannelForCall(firstCall);
    } else {
      anchorChannel = null;
    }

    EmergencyCall[] allCalls = CallManager.getCalls();
    if (allCalls != null) {
      for (EmergencyCall call : allCalls) {
        try {
          ChannelItem2 channel = channelListUseCase.findChannelForCall(call);
          if (channel == null) {
            continue;
          }
          // A call takes over when it scores higher, or scores the same and its first burst came earlier
          if (anchorChannel != null) {
            int newScore = this.getScore(call);
            EmergencyCall anchorCall = anchorChannel.call;
            int anchorScore = anchorCall != null ? this.getScore(anchorCall) : -1;
            if (newScore <= anchorScore) {
              ConcurrentHashMap firstBurstTimes = this.firstBurstTimes;
              Long firstBurst = (Long) firstBurstTimes.get(call.getCallId());
              long callFirstBurst = firstBurst != null ? firstBurst : -1L;
              EmergencyCall anchorBurstCall = anchorChannel.call;
              Long anchorFirstBurst = (Long) firstBurstTimes.get(
                  anchorBurstCall != null ? Integer.valueOf(anchorBurstCall.getCallId()) : null);
              long anchorBurst = anchorFirstBurst != null ? anchorFirstBurst : -1L;
              if (newScore < anchorScore || callFirstBurst >= anchorBurst) {
                continue;
              }
            }
          }
          anchorChannel = channel;
        } catch (Exception e) {
          Debugger.e("CHLUC.RXPM",
              "scanForHighestRxPriorityChannel: unable to process call as it may have been nulled. skipping.",
              e);
        }
      }
    }

    return anchorChannel;
  }

  /**
   * The configuration is read only through a bound service that has a core manager; without one,
   * nothing is attached or detached. Feature key 23 decides: when it is set, this manager listens
   * to TX changes and registers an event callback keyed by its hash code; when it is unset or the
   * key array is null, both are removed.
   */
  public final void setConfig() {
    Debugger.i("CHLUC.RXPM", "setConfig");
    LocalBinder serviceCore;
    PttService pttService;
    Configuration configuration;
    if (ChatServiceConnection.bound && (serviceCore = ChatServiceConnection.serviceCore) != null
        && (pttService = serviceCore.service.coreManager) != null) {
      configuration = pttService.getConfiguration();
    } else {
      configuration = null;
    }

    if (configuration != null) {
      boolean[] featureKeys = configuration.featureKeys;
      boolean featureEnabled = featureKeys != null && featureKeys[23];
      ChannelListUseCase channelListUseCase = this.channelListUseCase;
      if (featureEnabled) {
        com.google.gson.internal.a_2.q("CHLUC.RXPM", "init rxPriorityManager");
        channelListUseCase.txUpdates.addListener(this);
        channelListUseCase.getCallEventListener().synchronizedEvents.put(hashCode(),
            new SynchronizedEventCallback("RxPriorityManager",
                new RxPriorityManagerEventListener(channelListUseCase, this)::invoke));
      } else {
        com.google.gson.internal.a_2.q("CHLUC.RXPM", "cleanup");
        channelListUseCase.txUpdates.removeListener(this);
        channelListUseCase.getCallEventListener().synchronizedEvents.remove(Integer.valueOf(hashCode()));
      }
    }
  }

  /**
   * Takes the dwell timer channel, or the TX channel when there is none, as the user's TX channel.
   * Only when the check of that channel's call against the given call passes does it cancel any
   * timer already on the channel and clear it from the use case. It then registers a new timer
   * with an ImplicitDwellTimerListener, announces the channel update and stores the timer on the
   * channel.
   */
  public final void setupImplicitDwellTimer(EmergencyCall call) {
    ChannelListUseCase channelListUseCase = this.channelListUseCase;
    ChannelItem2 userTxChannel = channelListUseCase.getDwellTimerChannel();
    if (userTxChannel == null) {
      userTxChannel = channelListUseCase.getTxChannel();
    }

    StringBuilder builder = new StringBuilder("request to setupImplicitDwellTimer index=").append(call.getCallId())
        .append(",userTxCallIndex=");
    EmergencyCall userTxCall;
    Integer userTxCallIndex;
    if (userTxChannel != null && (userTxCall = userTxChannel.call) != null) {
      userTxCallIndex = userTxCall.getCallId();
    } else {
      userTxCallIndex = null;
    }
    Debugger.i("CHLUC.RXPM", builder.append(userTxCallIndex).toString());
    if (com.google.gson.internal.bind.a_2.d(userTxChannel != null ? userTxChannel.call : null, call)) {
      StringBuilder matchBuilder = new StringBuilder("setupImplicitDwellTimer userTx matches call txChannelName=")
          .append(userTxChannel.getName()).append(",txChannelCallIndex=");
      EmergencyCall txChannelCall = userTxChannel.call;
      Debugger.s("CHLUC.RXPM",
          matchBuilder.append(txChannelCall != null ? Integer.valueOf(txChannelCall.getCallId()) : null).toString());
      DwellTimer dwell = userTxChannel.dwell;
      if (dwell != null) {
        if (dwell != null) {
          dwell.cancel();
        }
        userTxChannel.dwell = null;
        channelListUseCase.setDwellTimer(null);
      }

      DwellTimer newDwell = new DwellTimer(
          new ImplicitDwellTimerListener(this, channelListUseCase, userTxChannel));
      channelListUseCase.setDwellTimer(channelListUseCase.createGidToDwellTimerPair(userTxChannel, newDwell));
      channelListUseCase.notifyChannelUpdate(userTxChannel);
      userTxChannel.dwell = newDwell;
    }
  }

  /**
   * Selects the queue head for RX only when no call has been swiped or the swiped call is the
   * head, and either nothing is dwelling or bloop is set. bloop is also passed to selectForRx as
   * its interrupt flag. For example, with call 7 swiped and call 9 at the head, nothing changes.
   * The previously selected call is found first so that its channel can be refreshed afterwards.
   */
  public final void updateRxSelection(PriorityBlockingQueue queue, boolean bloop) {
    StringBuilder builder = com.bumptech.glide.d_2.n("updateRxSelection bloop=", bloop, ",noTimersRunning=");
    ChannelListUseCase channelListUseCase = this.channelListUseCase;
    // The dump is logged under a tag built from bloop and the dwelling state.
    this.dumpRxQueue(builder.append(channelListUseCase.isNotDwelling()).toString());
    EmergencyCall nextRxCall = (EmergencyCall) queue.peek();
    if (nextRxCall != null) {
      EmergencyCall lastSwipedCall = channelListUseCase.lastSwipedCall;
      if ((lastSwipedCall == null || lastSwipedCall.getCallId() == nextRxCall.getCallId())
          && (channelListUseCase.isNotDwelling() || bloop)) {
        EmergencyCall[] calls = CallManager.getCalls();
        EmergencyCall selectedRxCall = null;
        if (calls != null) {
          for (EmergencyCall it : calls) {
            if (it.isSelected()) {
              selectedRxCall = it;
              break;
            }
          }
        }

        channelListUseCase.selectForRx(nextRxCall, bloop, "update RX selection interrupt=" + bloop);
        if (selectedRxCall != null) {
          channelListUseCase.notifyChannelForCall(selectedRxCall);
        }
      }
    }
  }
}
