/*
 * Routes SDK, call, intent and crash-state flows into a DpadPttActivityViewModel. mode fixes the
 * flow and the cast: 0 ESChatEvent, 1 ConnectedToServer, 2 CallManagerEvent, 3 IntentEvent, 4
 * CallEvent, any other StateBase. emit updates view model state and forwards UI work to
 * viewModel.uiHandler cast to DpadPttActivity2, skipping that UI step whenever uiHandler is null.
 * For chat errors, the error code decides between sign out, fatal crash and no action. Every
 * branch that returns yields UnitValue.INSTANCE, and none suspends.
 */
package dpad.events;

import app.injection.ChatServiceConnection;
import navgraph.ActivityHandle;

import app.events2.AdhocCallCanceled;
import app.events2.CallEnded;
import app.events2.CancelEmergencyKeyEvent;
import app.events2.ConnectedToServer;
import app.events2.ErrorEvent2;
import app.events2.ESChatError;
import app.events2.ESChatPingEvent;
import app.events2.GroupCallCanceled;
import app.events2.GroupMemberPresenceFailureEvent;
import app.events2.NewCall;
import app.events2.SessionState2;
import app.events2.SetConfig;
import app.flow.FlowCollector;
import app.kotlin.UnitValue;
import kotlin.coroutines.Continuation;
import app.state.StateBase;
import logging.LogHelper;
import presence.GroupPresenceFailures;
import presence.PresenceFailure;

import com.milalia.eptt.android.dpad.DpadPttActivityViewModel;
import com.milalia.eptt.android.dpad.DpadPttActivity2;
import com.milalia.eptt.android.domain.FatalCrashUseCase;
import com.milalia.eptt.android.intents.IntentEvent;
import com.milalia.eptt.android.navigation.ESChatScreen;
import com.milalia.eptt.android.sdklisteners.event.CallEvent;
import com.milalia.eptt.android.sdklisteners.event.CallManagerEvent;
import com.milalia.eptt.android.sdklisteners.event.ESChatEvent;
import com.milalia.eptt.android.service.PttService;
import com.milalia.eptt.android.service.LocalBinder;
import com.milalia.eptt.core.common.Configuration;
import com.milalia.eptt.core.common.SessionState;
import com.milalia.eptt.jcommon.Debugger;

public final class DpadEventHandler implements FlowCollector {
    /**
     * Fixed at construction; attaching an instance to a flow of another type throws
     * ClassCastException at the cast in emit.
     */
    public final int mode;
    /**
     * Shared target. emit reads its navigation, dialog factory and use cases, and writes its
     * config, live data, emergency flags and cached call event.
     */
    public final DpadPttActivityViewModel viewModel;

    public DpadEventHandler(DpadPttActivityViewModel dpadActivityViewModel, int i) {
        this.mode = i;
        this.viewModel = dpadActivityViewModel;
    }

    @Override // app.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        switch (mode) {
            case 0:
                ESChatEvent eSChatEvent = (ESChatEvent) obj;
                if (eSChatEvent instanceof SessionState2) {
                    SessionState2 sessionState2 = (SessionState2) eSChatEvent;
                    com.google.gson.internal.a_2.q("DPAVM", "SessionState=" + SessionState.getName(sessionState2.state));
                    int state = sessionState2.state;
                    // Only session states 3, 10 and 15 act; any other state is logged above and
                    // then ignored.
                    if (state == 3 || state == 10 || state == 15) {
                        boolean connected = false;
                        LocalBinder binder = ChatServiceConnection.serviceCore;
                        // connected is true only when the service is bound and both its binder and
                        // core manager are non-null. It and the configuration flag feed only the
                        // log line below.
                        if (ChatServiceConnection.bound && binder != null && binder.service.coreManager != null) {
                            connected = true;
                        }
                        String name = SessionState.getName(state);
                        boolean configured = DpadPttActivityViewModel.hasConfiguration();
                        LogHelper.logAppended(new StringBuilder("onESChatEvent ss=").append(name).append(",connected").append(connected)
                                .append(",config="), configured, "DPAVM");
                        // The signing-in view is shown only on the Activation screen and only when
                        // no SIGNING_IN dialog is up. A second qualifying event while that dialog
                        // shows does nothing.
                        if (viewModel.navigation.getCurrentScreen() == ESChatScreen.Activation
                                && !viewModel.dialogFactory.isDialogShowing("SIGNING_IN")) {
                            ActivityHandle uiHandler = viewModel.uiHandler;
                            if (uiHandler != null) {
                                ((DpadPttActivity2) uiHandler).showSigningIn(true);
                            }
                        }
                    }
                } else if (eSChatEvent instanceof SetConfig) {
                    Configuration config = ((SetConfig) eSChatEvent).configuration;
                    // Each SetConfig hands its configuration to the config manager for storage,
                    // with no UI step.
                    viewModel.configManager.storeConfig(config);
                } else if (eSChatEvent instanceof GroupMemberPresenceFailureEvent) {
                    GroupMemberPresenceFailureEvent failureEvent = (GroupMemberPresenceFailureEvent) eSChatEvent;
                    com.bumptech.glide.d_2.t("group member presence failure gid=", failureEvent.groupId, "DPAVM");
                    // The cast fixes groupMemberListUseCase as a GroupPresenceFailures. The
                    // failure found for the group id supplies the message resource and the group
                    // name. The lookup runs even when no UI handler is attached to show the
                    // result.
                    PresenceFailure failure = ((GroupPresenceFailures) viewModel.groupMemberListUseCase).presenceFailureFor(failureEvent.groupId);
                    ActivityHandle uiHandler = viewModel.uiHandler;
                    if (uiHandler != null) {
                        // Shown with true as the second argument, unlike the call-manager SdkError
                        // below, which passes false.
                        GroupPresenceError groupPresenceError = new GroupPresenceError(failure.resId, failure.groupDisplay);
                        ((DpadPttActivity2) uiHandler).showError(groupPresenceError, true);
                    }
                } else {
                    boolean isError = eSChatEvent instanceof ESChatError;
                    FatalCrashUseCase fatalCrashUseCase = viewModel.fatalCrashUseCase;
                    if (isError) {
                        ESChatError error = (ESChatError) eSChatEvent;
                        StringBuilder builder = com.bumptech.glide.d_2.m("Error ", error.error, " ");
                        String message = error.extra;
                        Debugger.e("DPAVM", builder.append(message).toString());
                        int code = error.error;
                        // Code 0 skips every test below and goes straight to the common sign out.
                        if (code != 0) {
                            // Code 9 signs out and clears the session only when no configuration
                            // is stored; with a configuration it does nothing. Either way it
                            // returns here and never reaches the common sign out below.
                            if (code == 9) {
                                if (!DpadPttActivityViewModel.hasConfiguration()) {
                                    ActivityHandle uiHandler = viewModel.uiHandler;
                                    if (uiHandler != null) {
                                        DpadPttActivity2 activity = (DpadPttActivity2) uiHandler;
                                        Debugger.v("DPTT", "doSignOut");
                                        activity.signOutUser(false);
                                    }
                                    viewModel.clearSession();
                                }
                                return UnitValue.INSTANCE;
                            }
                            // Code 18 hands the extra text to the fatal crash use case and never
                            // reaches the return; throw null ends the branch if that call comes
                            // back.
                            if (code == 18) {
                                fatalCrashUseCase.triggerFatalCrash(message);
                                throw null;
                            }
                            // Only these error codes lead to a sign out
                            if (code != 20 && code != 54 && code != 59 && code != 50 && code != 51 && code != 56 && code != 57) {
                                // Codes 38 through 46 join the listed codes in reaching sign out.
                                // For example, code 42 breaks out of the switch and signs out,
                                // while code 47 or 60 returns without action.
                                switch (code) {
                                    case 38:
                                    case 39:
                                    case 40:
                                    case 41:
                                    case 42:
                                    case 43:
                                    case 44:
                                    case 45:
                                    case 46:
                                        break;
                                    default:
                                        return UnitValue.INSTANCE;
                                }
                            }
                        }
                        // Sign out touches the UI only when a handler is attached, but
                        // clearSession runs either way, so the session is cleared even with no
                        // activity showing.
                        ActivityHandle uiHandler = viewModel.uiHandler;
                        if (uiHandler != null) {
                            DpadPttActivity2 activity = (DpadPttActivity2) uiHandler;
                            Debugger.v("DPTT", "doSignOut");
                            activity.signOutUser(false);
                        }
                        viewModel.clearSession();
                    } else if (eSChatEvent instanceof ESChatPingEvent) {
                        // A ping event only triggers the background crash email; no view model
                        // state changes here.
                        fatalCrashUseCase.emailFatalCrashInBackground();
                    } else if (eSChatEvent instanceof CancelEmergencyKeyEvent) {
                        Debugger.i("DPAVM", "CancelEmergencyKeyEvent");
                        // The active flag is cleared before the cancelled flag is raised, so a
                        // reader of emgCallCancel finds emgActive already false.
                        viewModel.emergencyUseCase.emgActive.setValue(Boolean.FALSE);
                        viewModel.emgCallCancel.setValue(Boolean.TRUE);
                    }
                }
                return UnitValue.INSTANCE;
            case 1:
                ConnectedToServer connectedToServer = (ConnectedToServer) obj;
                // The connected flag is passed on with true and null as the other two arguments.
                viewModel.onConnected(connectedToServer.connected, true, null);
                return UnitValue.INSTANCE;
            case 2:
                CallManagerEvent callManagerEvent = (CallManagerEvent) obj;
                // A new call always navigates to CallDetail, with no UI handler needed. The two
                // cancel kinds are logged with their reason and forwarded unchanged to the
                // activity when one is attached.
                if (callManagerEvent instanceof NewCall) {
                    Debugger.i("DPAVM", "onCallManagerEvent : we got into a call");
                    viewModel.navigation.navigateTo(ESChatScreen.CallDetail);
                } else if (callManagerEvent instanceof AdhocCallCanceled) {
                    Debugger.e("DPAVM", "adhoc call cancel r=" + ((AdhocCallCanceled) callManagerEvent).getReason());
                    ActivityHandle uiHandler = viewModel.uiHandler;
                    if (uiHandler != null) {
                        ((DpadPttActivity2) uiHandler).handleCallManagerEvent(callManagerEvent);
                    }
                } else if (callManagerEvent instanceof GroupCallCanceled) {
                    Debugger.e("DPAVM", "group call cancel r=" + ((GroupCallCanceled) callManagerEvent).reason);
                    ActivityHandle uiHandler = viewModel.uiHandler;
                    if (uiHandler != null) {
                        ((DpadPttActivity2) uiHandler).handleCallManagerEvent(callManagerEvent);
                    }
                } else if (callManagerEvent instanceof ErrorEvent2) {
                    // The error code is wrapped in SdkError, whose equality depends on the code
                    // alone. Call-manager events of any other kind are ignored.
                    ErrorEvent2 errorEvent = (ErrorEvent2) callManagerEvent;
                    Debugger.e("DPAVM", "call manager error " + errorEvent.error);
                    ActivityHandle uiHandler = viewModel.uiHandler;
                    if (uiHandler != null) {
                        SdkError sdkError = new SdkError(errorEvent.error);
                        ((DpadPttActivity2) uiHandler).showError(sdkError, false);
                    }
                }
                return UnitValue.INSTANCE;
            case 3:
                IntentEvent intentEvent = (IntentEvent) obj;
                viewModel.getClass();
                boolean z = !(intentEvent instanceof intents.ActivateEvent);
                // Only ActivateEvent and LaunchServiceEvent instances are posted; every
                // other intent event is dropped.
                if (z ? intentEvent instanceof intents.LaunchServiceEvent : true) {
                    viewModel.liveData.postValue(intentEvent);
                }
                return UnitValue.INSTANCE;
            case 4:
                CallEvent callEvent = (CallEvent) obj;
                // Every call event is logged at error level together with the current handler
                // before its route is chosen.
                Debugger.e("DPAVM", "onCallEvent event=" + callEvent.getName() + " uiHandler=" + viewModel.uiHandler);
                ActivityHandle callUiHandler = viewModel.uiHandler;
                // With no UI handler, only CallEnded is kept, as cachedCallEvent with a copy of
                // the call state. A later CallEnded replaces an earlier pending one, and other
                // events are lost.
                if (callUiHandler != null) {
                    ((DpadPttActivity2) callUiHandler).handleCallEvent(callEvent);
                } else if (callEvent instanceof CallEnded) {
                    // Keep the event until a UI handler is attached
                    (viewModel.cachedCallEvent = (CallEnded) callEvent).callState = callEvent.getCall().getStatus();
                } else {
                    Debugger.w("DPAVM", "onCallEvent skipped event=" + callEvent.getName());
                }
                return UnitValue.INSTANCE;
            default:
                StateBase stateBase = (StateBase) obj;
                // Each StateBase received is handed to the fatal crash use case for sending;
                // nothing else in the view model changes.
                viewModel.fatalCrashUseCase.sendFatalCrashForSupport(stateBase);
                return UnitValue.INSTANCE;
        }
    }
}
