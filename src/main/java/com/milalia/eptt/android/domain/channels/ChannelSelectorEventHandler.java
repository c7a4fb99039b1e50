/*
 * Routes events from two flows into the ChannelSelectorObserver's shared state. The kind chosen at
 * construction decides which flow an instance serves. For ESChat events only a configuration
 * change matters, and it turns the observer's collection of selector events on or off. For channel
 * selector events it first clears any open error dialog, then changes the transmit selection in
 * the ChannelListUseCase and posts a matching UI event to the observer's ChangeTracker. Each use
 * of the service through ChatServiceConnection's static fields is guarded, so an unbound service
 * only loses log details or the device-side group change.
 */
package com.milalia.eptt.android.domain.channels;

import app.call.ChannelItem2;
import app.channelevents.ChatSourceSwitchMap;
import app.injection.ChatServiceConnection;
import kotlin.coroutines.Continuation;
import app.events2.ChannelSelected;
import app.events2.ChannelSelectorAttachStateChange;
import app.events2.InvalidChannelSelection;
import app.events2.SetConfig;
import flow.FlowCollector;
import tracking.ChangeTracker;
import app.kotlin.UnitValue;

import com.milalia.eptt.android.dialog.DialogFactory;
import com.milalia.eptt.android.sdklisteners.event.ChannelSelectorEvent;
import com.milalia.eptt.android.sdklisteners.event.ESChatEvent;
import com.milalia.eptt.android.service.ESChatChannelSelectorListener$Source;
import com.milalia.eptt.android.service.LocalBinder;
import com.milalia.eptt.android.service.PttService;
import com.milalia.eptt.core.common.Configuration;
import com.milalia.eptt.core.common.GroupList;
import com.milalia.eptt.core.common.List;
import com.milalia.eptt.core.common.Presence;
import com.milalia.eptt.jcommon.Debugger;

import java.util.concurrent.ConcurrentHashMap;

public final class ChannelSelectorEventHandler implements FlowCollector {
   public final ChannelSelectorObserver observer;
   // 0 handles ESChat events, anything else handles channel selector events
   public final int kind;

   public ChannelSelectorEventHandler(ChannelSelectorObserver observer, int kind) {
      this.kind = kind;
      this.observer = observer;
   }

   @Override
   public final Object emit(Object event, Continuation continuation) {
      UnitValue result = UnitValue.INSTANCE;
      int kind = this.kind;
      boolean enabled = true;
      ChannelSelectorObserver observer = this.observer;
      switch (kind) {
         case 0:
            ESChatEvent chatEvent = (ESChatEvent)event;
            if (chatEvent instanceof SetConfig) {
               Configuration configuration = ((SetConfig)chatEvent).configuration;
               boolean[] featureKeys;
               // feature key 23 turns channel support on
               if (configuration == null || (featureKeys = configuration.featureKeys) == null || !featureKeys[23]) {
                  enabled = false;
               }

               observer.collectEvents(enabled);
            }
            break;
         default:
            ChannelSelectorEvent selectorEvent = (ChannelSelectorEvent)event;
            DialogFactory dialogs = observer.dialogs;
            // This runs for every selector event before its type is checked, so a new selection,
            // an attach change or an invalid selection each clear a stale error dialog.
            if (dialogs.isDialogShowing("ERROR")) {
               Debugger.i("CHLSO", "dismissErrors");
               dialogs.dismissDialog("ERROR");
            }

            ChangeTracker uiEvents = observer.uiEvents;
            ChannelListUseCase channels = observer.channels;
            if (selectorEvent instanceof ChannelSelected) {
               ChannelSelected selected = (ChannelSelected)selectorEvent;
               ESChatChannelSelectorListener$Source source = selected.source;
               ChannelListUseCase.TxSelectionType type;
               // Sources whose switch-map slot is 1 count as USER_CSM selections. Every other
               // source counts as an APP selection, including one the map gives 0.
               if (ChatSourceSwitchMap.$SwitchMap$com$milalia$eptt$android$service$ESChatChannelSelectorListener$Source[source.ordinal()] == 1) {
                  type = ChannelListUseCase.TxSelectionType.USER_CSM;
               } else {
                  type = ChannelListUseCase.TxSelectionType.APP;
               }

               StringBuilder builder = new StringBuilder("selectGroup: currentChannelNumber=");
               LocalBinder binder;
               PttService pttService;
               Integer channelNumber;
               // The channel number is only used in the log line. When the service is not bound it
               // is logged as null.
               if (ChatServiceConnection.bound && (binder = ChatServiceConnection.serviceCore) != null && (pttService = binder.service.coreManager) != null) {
                  channelNumber = pttService.deviceCounter.getCurrentChannelNumber();
               } else {
                  channelNumber = null;
               }

               Debugger.s("CHLSO", builder.append(channelNumber).append(",event=").append(selected).toString());
               ConcurrentHashMap channelsById = channels.channelMap;
               List.Entry group = selected.group;
               // group.id is the key into channelMap. An id with no entry skips the transmit
               // change, and the re-lookup below then posts no UI event unless the map gained that
               // entry in between.
               ChannelItem2 item = (ChannelItem2)channelsById.get(group.id);
               // The transmit selection changes only when the event's change flag is set. Without
               // it, the event only refreshes the UI through the tracking below.
               if (item != null && selected.change) {
                  GroupList.Entry entry = item.entry;
                  // For a listen-only channel, the current transmit channel is released first and
                  // the device is told to select the group. selectTx below still runs for the same
                  // item afterwards.
                  if (entry.listenOnly) {
                     StringBuilder listenOnlyBuilder = (new StringBuilder("selectListenOnlyChannel: active=")).append(item.isBoundToCall()).append(",presence=").append(Presence.getName(entry.presence)).append(",tx=");
                     ChannelItem2 txChannel = channels.getTxChannel();
                     String txName;
                     if (txChannel != null) {
                        txName = txChannel.getName();
                     } else {
                        txName = null;
                     }

                     Debugger.i("CHLSO", listenOnlyBuilder.append(txName).toString());
                     channels.releaseTx(type, "csm selecting a listen only channel");
                     if (ChatServiceConnection.bound) {
                        LocalBinder serviceCore = ChatServiceConnection.serviceCore;
                        if (serviceCore != null) {
                           PttService service = serviceCore.service.coreManager;
                           if (service != null) {
                              // This is skipped without notice when the service is not bound, so
                              // the device-side group change can be lost while the list-side
                              // release and select still happen.
                              service.deviceCounter.selectGroup(entry, 1);
                           }
                        }
                     }
                  }

                  channels.selectTx(item, type, "channel selected from a channel selector");
               }

               // The item is looked up again after selectTx instead of reusing item, so the UI
               // event carries whatever entry the map holds after the selection.
               ChannelItem2 selectedItem = channels.channelMap.get(group.id);
               if (selectedItem != null) {
                  uiEvents.track(new UiChannelSelectorObserver$selectChannelEvent$2$1(selectedItem));
               }
            } else if (selectorEvent instanceof ChannelSelectorAttachStateChange) {
               boolean attached = ((ChannelSelectorAttachStateChange)selectorEvent).attached;
               Debugger.i("CHLSO", "channelSelectorAttachStateChange isAttached=" + attached);
               StringBuilder builder = new StringBuilder("channelSelectorAttachStateChange chanNum=");
               LocalBinder binder;
               PttService pttService;
               Integer channelNumber;
               if (ChatServiceConnection.bound && (binder = ChatServiceConnection.serviceCore) != null && (pttService = binder.service.coreManager) != null) {
                  channelNumber = pttService.deviceCounter.getCurrentChannelNumber();
               } else {
                  channelNumber = null;
               }

               // Unlike the selection log above, a missing channel number is written as -1 here.
               StringBuilder idBuilder = builder.append(channelNumber != null ? channelNumber.intValue() : -1).append(",id=");
               List.Entry txEntry = ChannelListUseCase.getTxGroupEntry();
               StringBuilder nameBuilder = idBuilder.append(txEntry != null ? Integer.valueOf(txEntry.id) : null).append(",name=");
               GroupList.Entry txGroupEntry = ChannelListUseCase.getTxGroupEntry();
               Debugger.s("CHLSO", nameBuilder.append(txGroupEntry != null ? txGroupEntry.name : null).toString());
               uiEvents.track(new UiChannelSelectorObserver$channelSelectorAttachStateChange$1(attached));
            } else if (selectorEvent instanceof InvalidChannelSelection) {
               int channel = ((InvalidChannelSelection)selectorEvent).channel;
               // An invalid channel from the selector moves the current transmit channel on as a
               // USER_CSM change. With no transmit channel, only the UI event carrying the
               // rejected channel number is posted.
               ChannelItem2 txChannel = channels.getTxChannel();
               if (txChannel != null) {
                  channels.transitionTxIfSelected(txChannel, ChannelListUseCase.TxSelectionType.USER_CSM, "invalid channel was selected from a channel selector");
               }

               uiEvents.track(new UiChannelSelectorObserver$invalidChannelSelected$2(channel));
            }
      }

      return result;
   }
}
