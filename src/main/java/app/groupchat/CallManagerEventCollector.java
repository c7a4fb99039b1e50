/*
 * Handles two event streams for a CallViewModel, the kind given at construction choosing which:
 * kind 0 treats items as ESChatEvent and reacts only to configuration updates, while any other
 * kind treats them as CallManagerEvent. Configuration updates toggle channel TX subscriptions, the
 * default PTT selection and the surveillance LiveData. Call-manager events cover new calls, adhoc
 * and group cancellations, and errors; a new call may wake the screen, raise alert dialogs, clear
 * contact selections, forward the call to the bound service and pick a TX channel. Every path
 * works on the shared view model and returns UnitValue.INSTANCE.
 */
package app.groupchat;

import androidx.lifecycle.MutableLiveData;

import app.call.ChannelItem2;
import app.call.modes.ContactCallOriginator;
import app.events2.AdhocCallCanceled;
import app.events2.ErrorEvent2;
import app.events2.GroupCallCanceled;
import app.events2.NewCall;
import app.events2.SetConfig;
import app.injection.ChatServiceConnection;
import app.kotlin.UnitValue;
import app.snackbar.events.GroupMemberAlertCallEvent;
import app.snackbar.events.ShowOriginatingAlertCallDialogEvent;
import app.snackbar.events.ShowTerminatingAlertCallDialogEvent;
import app.state.CoreStateAccessor;
import app.viewstate.ContactListViewState;
import app.viewstate.GroupListViewState;
import com.google.gson.internal.bind.a_2;
import com.milalia.eptt.android.domain.channels.ChannelListUseCase;
import com.milalia.eptt.android.pttbutton.EntrySelectionType;
import com.milalia.eptt.android.reason.SetFocusedCallReason;
import com.milalia.eptt.android.sdklisteners.event.CallManagerEvent;
import com.milalia.eptt.android.sdklisteners.event.ESChatEvent;
import com.milalia.eptt.android.service.PttService;
import com.milalia.eptt.android.service.EmergencyCall;
import com.milalia.eptt.android.service.LocalBinder;
import com.milalia.eptt.android.viewState.AppViewStateManager;
import com.milalia.eptt.android.viewmodel.CallViewModel;
import com.milalia.eptt.core.common.Configuration;
import com.milalia.eptt.core.common.GroupList;
import com.milalia.eptt.jcommon.Debugger;
import kotlin.coroutines.Continuation;
import flow.FlowCollector;
import logging.Logger2;

public final class CallManagerEventCollector implements FlowCollector {
  /**
   * kind must match the flow this collector is attached to, because emit casts each item to the
   * type that kind selects; a mismatch throws ClassCastException.
   */
  public CallManagerEventCollector(CallViewModel viewModel, int kind) {
    this.kind = kind;
    this.viewModel = viewModel;
  }

  @Override
  public final Object emit(Object obj, Continuation continuation) {
    ChannelItem2 currentTx;
    GroupList.Entry entry;
    UnitValue unitValue = UnitValue.INSTANCE;
    int i2 = kind;
    CallViewModel callViewModel = this.viewModel;
    switch (i2) {
      case 0:
        {
          ESChatEvent event = (ESChatEvent) obj;
          if (event instanceof SetConfig) {
            Configuration config = ((SetConfig) event).configuration;
            CoreStateAccessor coreStateAccessor = callViewModel.commonUseCase;
            ChannelListUseCase channelListUseCase = callViewModel.channels;
            // With feature 23 enabled the view model subscribes to channel TX updates; otherwise
            // it marks them inactive and unsubscribes.
            if (coreStateAccessor.isFeature23Enabled()) {
              channelListUseCase.txUpdates.subscribe(callViewModel);
            } else {
              callViewModel.setTxUpdatesActive(false);
              channelListUseCase.txUpdates.unsubscribe(callViewModel);
            }
            Logger2.appendAndLog(new StringBuilder("config="), config != null, "CVM");
            if (config != null) {
              boolean surveillanceEnabled = config.enableSurveillanceCall.use;
              MutableLiveData mutableLiveData = callViewModel.surveillanceLiveData;
              int num = config.surveillanceCallBrightness.use;
              MutableLiveData mutableLiveData2 = callViewModel.surveillanceBrightnessLiveData;
              // This log shows the LiveData values from before this update, next to the incoming
              // config values.
              Debugger.i("CVM", "enableSurv=" + surveillanceEnabled + "," + mutableLiveData.getValue() + ",bright=" + num + "," + mutableLiveData2.getValue());
              // A default callee applies only when its id is positive and either feature 23 is off
              // or feature 25 is on; type 0 maps to ADHOC and any other type to GROUP. Example: id
              // 4, type 1, feature 23 off gives GROUP.
              if (config.defaultCalleeId.use > 0 && (!coreStateAccessor.isFeature23Enabled() || coreStateAccessor.isFeatureEnabled(25))) {
                EntrySelectionType it = config.defaultCalleeType.use == 0 ? EntrySelectionType.ADHOC : EntrySelectionType.GROUP;
                callViewModel.pttButtonUseCase.setSelectionType(it);
              }
              // The surveillance flag is posted only when a_2.d, given the current and new values,
              // returns false.
              if (!a_2.d(mutableLiveData.getValue(), config.enableSurveillanceCall.use)) {
                mutableLiveData.postValue(config.enableSurveillanceCall.use);
              }
              // Brightness is refreshed only while surveillance is enabled in the config, and a
              // null current value counts as different. Example: current 70 and config 70 skips
              // the post; current null posts 70.
              if (config.enableSurveillanceCall.use) {
                Integer num2 = (Integer) mutableLiveData2.getValue();
                int i4 = config.surveillanceCallBrightness.use;
                if (num2 == null || num2.intValue() != i4) {
                  mutableLiveData2.postValue(config.surveillanceCallBrightness.use);
                }
              }
            }
          }
          break;
        }
      default:
        {
          CallManagerEvent event2 = (CallManagerEvent) obj;
          if (event2 instanceof NewCall) {
            EmergencyCall call = ((NewCall) event2).call;
            callViewModel.getClass();
            // The screen is woken and kept on only when the service is bound, its binder and core
            // manager exist, and the config's headset sound profile has a wakeLock with use set; a
            // null at any step skips it.
            if (ChatServiceConnection.bound) {
              LocalBinder localBinder = ChatServiceConnection.serviceCore;
              if (localBinder != null) {
                PttService chatCoreManager = localBinder.service.coreManager;
                if (chatCoreManager != null) {
                  Configuration config2 = callViewModel.configManager.getConfig();
                  if ((config2 == null || config2.headsetSoundProfile == null || config2.headsetSoundProfile.wakeLock == null || !config2.headsetSoundProfile.wakeLock.use) ? false : true) {
                    chatCoreManager.mainScreenTurnOn();
                    chatCoreManager.keepScreenOn();
                  }
                }
              }
            }
            // Level 1 calls raise an alert: a held call shows the originating dialog, except that
            // with pendingStart set and feature 23 enabled a group member alert goes to modeEvents
            // instead; a call that is not held shows the terminating dialog.
            if (call.getLevel() == 1) {
              Debugger.i("CVM", "handleAlertCall");
              if (call.isHeld()) {
                if (callViewModel.pendingStart) {
                  CoreStateAccessor coreStateAccessor2 = callViewModel.commonUseCase;
                  if (coreStateAccessor2.isFeature23Enabled()) {
                    GroupMemberAlertCallEvent event3 = new GroupMemberAlertCallEvent(call);
                    callViewModel.modeEvents.postValue(event3);
                  } else {
                    callViewModel.callEvents.postValue(new ShowOriginatingAlertCallDialogEvent(call));
                  }
                } else {
                  callViewModel.callEvents.postValue(new ShowOriginatingAlertCallDialogEvent(call));
                }
              } else {
                callViewModel.callEvents.postValue(new ShowTerminatingAlertCallDialogEvent(call));
              }
            }
            // Listen-only is set for every new call, whatever its level.
            callViewModel.listenOnlyLiveData.postValue(Boolean.TRUE);
            // Focus moves to the new call only when feature 23 is off.
            if (!callViewModel.commonUseCase.isFeature23Enabled()) {
              callViewModel.callEventListener.focusCall(call.getCallId(), SetFocusedCallReason.NewCallInClassicMode);
            }
            AppViewStateManager appViewStateManager = callViewModel.viewStateManager;
            // When contact selections are cleared, the group list start is not posted
            boolean selectionsCleared = false;
            // Example: on the contact list, a held call that is not pending clears the selected
            // contacts and allows starting a call again; a held pending call does so only if its
            // group entry has groupType 6.
            if (!call.isPending() || (a_2.d(appViewStateManager.currentState, ContactListViewState.INSTANCE) && (entry = call.getGroupEntry()) != null && entry.groupType == 6)) {
              if (call.isHeld() && a_2.d(appViewStateManager.currentState, ContactListViewState.INSTANCE)) {
                ContactCallOriginator contactCallOriginator = callViewModel.originateCallContacts;
                contactCallOriginator.getClass();
                Debugger.i("OCC", "clearSelections");
                contactCallOriginator.selectedContacts.clear();
                callViewModel.canStartCallLiveData.postValue(Boolean.TRUE);
                selectionsCleared = true;
              }
            }
            // A held pending call seen while the group list is showing posts started as TRUE.
            if (!selectionsCleared && call.isPending() && call.isHeld() && a_2.d(appViewStateManager.currentState, GroupListViewState.INSTANCE)) {
              callViewModel.started.postValue(Boolean.TRUE);
            }
            StringBuilder sb = new StringBuilder("new call i=");
            sb.append(call.getCallId());
            sb.append(",t=");
            sb.append(call.getTitle());
            sb.append(" tx=");
            ChannelListUseCase channelListUseCase2 = callViewModel.channels;
            ChannelItem2 txChannel = channelListUseCase2.getTxChannel();
            sb.append(txChannel == null ? null : txChannel.getName());
            Debugger.s("CVM", sb.toString());
            callViewModel.updateMode("new call");
            // The call is handed to the service and a TX channel chosen only when no TX channel
            // exists, the channel screen is in classic mode, the call is held, or an emergency is
            // active.
            if (channelListUseCase2.getTxChannel() == null || channelListUseCase2.isClassicModeOnChannelScreen() || call.isHeld() || call.isEmergencyActive()) {
              if (ChatServiceConnection.bound) {
                LocalBinder localBinder2 = ChatServiceConnection.serviceCore;
                if (localBinder2 != null) {
                  PttService chatCoreManager2 = localBinder2.service.coreManager;
                  if (chatCoreManager2 != null) {
                    chatCoreManager2.callManager.onNewCall(call);
                  }
                }
              }
              // When no channel matches the call, the TX selection is left as it is.
              ChannelItem2 result = channelListUseCase2.findChannelForCall(call);
              if (result != null) {
                // An acked call whose index differs from the current TX entry id, or arrives with
                // no TX channel, is an APP selection; otherwise held calls are USER and the rest
                // APP. Example: acked call index 5 with TX entry 3 gives APP; an unacked held call
                // gives USER.
                ChannelListUseCase.TxSelectionType txSelectionType = (call.isAcked() && ((currentTx = channelListUseCase2.getTxChannel()) == null || currentTx.entry.id != call.getCallIndex())) ? ChannelListUseCase.TxSelectionType.APP : call.isHeld() ? ChannelListUseCase.TxSelectionType.USER : ChannelListUseCase.TxSelectionType.APP;
                channelListUseCase2.selectTx(result, txSelectionType, "updateMode: select TX");
              }
            }
          } else if (event2 instanceof AdhocCallCanceled) {
            AdhocCallCanceled event4 = (AdhocCallCanceled) event2;
            Debugger.w("CVM", "AdhocCallCanceled: reason=" + event4.getReason());
            // Adhoc cancellations pass false, no emergency retry value and the event's uid array.
            CallViewModel.handleCallCanceled(callViewModel, false, event4.getReason(), null, event4.getUids());
          } else if (event2 instanceof GroupCallCanceled) {
            GroupCallCanceled event5 = (GroupCallCanceled) event2;
            Debugger.w("CVM", "GroupCallCanceled: reason=" + event5.reason);
            // Group cancellations pass true, the emergency auto retry value and the group id
            // wrapped in a one-element array, so handleCallCanceled receives ids as an array for
            // both kinds.
            CallViewModel.handleCallCanceled(callViewModel, true, event5.reason, event5.emergencyAutoRetry, new int[]{event5.groupId});
          } else if (event2 instanceof ErrorEvent2) {
            ErrorEvent2 event6 = (ErrorEvent2) event2;
            // Errors are only logged; the view model's state is left unchanged.
            Debugger.e("CVM", "error: i=" + event6.index + ", e=" + event6.error + ", x=" + event6.extra);
          }
        }
    }
    return unitValue;
  }

  /**
   * Selects item type and handler: 0 for configuration events, any other value for call-manager
   * events.
   */
  public final int kind;
  public final CallViewModel viewModel;
}
