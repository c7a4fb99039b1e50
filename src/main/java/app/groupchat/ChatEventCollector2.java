/*
 * Feeds events from three flows into a GroupListViewModel, the kind fixed at construction choosing
 * the handler. Kind 0 reacts to configuration by starting or stopping listening and publishing the
 * config; kind 1 clears the group list on one session state and publishes cloned group lists; any
 * other kind relays channel selector events. emit routes kinds 0 and 1 through handleChatEvent,
 * whose own switch separates them, and handles the rest inline. Every path returns
 * UnitValue.INSTANCE.
 */
package app.groupchat;

import app.events2.ChannelSelected;
import app.events2.ChannelSelectorAttachStateChange;
import app.events2.InvalidChannelSelection;
import app.events2.ListDataEvent;
import app.events2.SessionState2;
import app.events2.SetConfig;
import app.kotlin.UnitValue;
import com.google.gson.internal.bind.a_2;
import com.milalia.eptt.android.sdklisteners.event.ChannelSelectorEvent;
import com.milalia.eptt.android.sdklisteners.event.ESChatEvent;
import com.milalia.eptt.android.viewmodel.GroupListViewModel;
import com.milalia.eptt.core.common.Configuration;
import com.milalia.eptt.core.common.GroupList;
import com.milalia.eptt.core.common.List;
import com.milalia.eptt.jcommon.Debugger;
import kotlin.coroutines.Continuation;
import flow.FlowCollector;
import util.GoogleMapUtils;

public final class ChatEventCollector2 implements FlowCollector {
  public ChatEventCollector2(GroupListViewModel viewModel, int kind) {
    this.kind = kind;
    this.viewModel = viewModel;
  }

  /**
   * Any kind other than 0 reaches the default branch here, so kind 1 gets the session and list
   * handling.
   */
  public final Object handleChatEvent(ESChatEvent event, Continuation continuation) {
    final GroupListViewModel viewModel = this.viewModel;
    switch (kind) {
      case 0:
        {
          if (event instanceof SetConfig) {
            SetConfig setConfig = (SetConfig) event;
            Configuration it = setConfig.configuration;
            // Feature key 12 decides whether the view model listens
            if (it != null && it.featureKeys != null && it.featureKeys[12]) {
              viewModel.startListening();
            } else {
              viewModel.cleanup();
            }
            // The configuration is posted after listening is started or cleaned up, and it is
            // posted even when null.
            viewModel.configurationLiveData.postValue(setConfig.configuration);
          }
          break;
        }
      default:
        {
          viewModel.getClass();
          a_2.k("event", event);
          if (event instanceof SessionState2) {
            // Only session state 14 releases the view model's resources; other states are ignored.
            if (((SessionState2) event).state == 14) {
              Debugger.i("GLVM", "deregistering, clear group list");
              viewModel.releaseResources();
            }
          } else if (event instanceof ListDataEvent) {
            List list = ((ListDataEvent) event).list;
            // List updates that are not a GroupList are ignored.
            if (list instanceof GroupList) {
              Debugger.i("GLVM", "list update");
              GoogleMapUtils.repostIfLongerThanTwo(viewModel.searchString);
              // A clone is posted instead of the event's own list object.
              viewModel.postGroups(((GroupList) list).clone());
            }
          }
        }
    }
    return UnitValue.INSTANCE;
  }

  @Override
  public final Object emit(Object obj, Continuation continuation) {
    UnitValue unitValue = UnitValue.INSTANCE;
    switch (kind) {
      case 0:
        {
          ESChatEvent event = (ESChatEvent) obj;
          Object objHandleChatEvent = handleChatEvent(event, continuation);
          // Both branches of this check yield UnitValue.INSTANCE.
          return objHandleChatEvent == unitValue ? objHandleChatEvent : unitValue;
        }
      case 1:
        {
          ESChatEvent event2 = (ESChatEvent) obj;
          Object objHandleChatEvent2 = handleChatEvent(event2, continuation);
          return objHandleChatEvent2 == unitValue ? objHandleChatEvent2 : unitValue;
        }
      default:
        {
          // Items on this path must be ChannelSelectorEvent, or the cast throws
          // ClassCastException.
          ChannelSelectorEvent csmEvent = (ChannelSelectorEvent) obj;
          final GroupListViewModel viewModel = this.viewModel;
          viewModel.getClass();
          a_2.k("csmEvent", csmEvent);
          if (csmEvent instanceof ChannelSelected) {
            viewModel.onGroupSelected(((ChannelSelected) csmEvent).group);
          } else if (csmEvent instanceof ChannelSelectorAttachStateChange) {
            final boolean isAttached = ((ChannelSelectorAttachStateChange) csmEvent).attached;
            Debugger.i("GLVM", "channelSelectorAttachStateChange isAttached=" + isAttached);
            // The attach flag is posted before the current channel selection is applied again.
            viewModel.selectedEventLiveData.postValue(new SelectorAttachedFlag(isAttached));
            viewModel.applyCurrentChannelSelection();
          } else if (csmEvent instanceof InvalidChannelSelection) {
            final int channel = ((InvalidChannelSelection) csmEvent).channel;
            Debugger.i("GLVM", "invalidChannelSelected channel=" + channel);
            viewModel.selectedEventLiveData.postValue(new InvalidSelection(channel));
          }
          return unitValue;
        }
    }
  }

  /**
   * 0 selects config handling, 1 session and list handling, any other value channel selector
   * handling.
   */
  public final int kind;
  public final GroupListViewModel viewModel;
}
