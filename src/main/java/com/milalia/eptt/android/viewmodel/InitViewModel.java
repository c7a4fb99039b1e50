/*
 * Drives the start-up screens by posting InitState values to one LiveData as the key store, the
 * activation and the core's session state move on. The constructor calls onStarted, which
 * registers bound and unbound callbacks on ChatServiceConnection under this object's hashCode and
 * launches a job; onCleared cancels the job and removes those callbacks. checkState runs the key
 * store check, posts HAS_CONSENT, runs the activation check once per reset and finally feeds the
 * core's current session state into onSessionStateChange. onSessionStateChange maps a numeric
 * session state to an InitState and starts or cancels the activation timeout on the core's
 * scheduler. Every step reaches the core through the static ChatServiceConnection.bound and
 * serviceCore fields and does nothing with the core when either is missing.
 */
package com.milalia.eptt.android.viewmodel;

import androidx.annotation.Keep;
import androidx.lifecycle.MutableLiveData;

import app.permissions.PlaybackViewModelBase;
import kotlin.coroutines.CoroutineContext;
import app.coroutine.CoroutineJob;
import app.coroutine.CoroutineScope;
import coroutine.ParentJob;
import app.coroutine.Dispatchers;
import app.injection.ChatServiceConnection;
import app.injection.TimeoutAction;
import app.kotlin.UnitValue;
import builders.AlertUtils;
import logging.Logger2;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import scheduling.DefaultDispatcher;
import app.state.CoreStateAccessor;
import app.messages.TimerService;
import util.GoogleMapUtils;

import com.milalia.eptt.android.sdklisteners.ESChatEventListener;
import com.milalia.eptt.android.service.PttService;
import com.milalia.eptt.android.service.LocalBinder;
import com.milalia.eptt.core.common.Configuration;
import com.milalia.eptt.core.common.SessionState;
import com.milalia.eptt.jcommon.Debugger;

/**
 * Implements CoroutineScope, so every launch here takes getCoroutineContext as its context.
 */
public final class InitViewModel extends PlaybackViewModelBase implements CoroutineScope {
    /**
     * Activation code from an intent. While it is non-null the user counts as activated,
     * checkState shuts down a running core and starts one with this code, and the code is cleared
     * after each activation check that reached a core.
     */
    public String intentCode;
    public String pendingIntentCode;
    /**
     * Once true, checkState stops asking the service. resetInitState leaves it set.
     */
    public boolean keyStoreIsReady;
    /**
     * Lets the activation block of checkState run once. checkState(true) or resetInitState clears
     * it.
     */
    public boolean activationChecked;
    /**
     * Set by checkState when the user is not activated and rxConfigured is true. The next
     * onSessionStateChange past the key store stage reads it and clears it.
     */
    public boolean isActive;
    public int sessionState;
    public boolean rxConfigured;
    public CoroutineJob startedJob;
    /**
     * Keeps startCore from being called again until setSignOutState(SIGNED_OUT) or resetInitState
     * clears it.
     */
    public boolean activating;
    public final CoreStateAccessor commonUseCase;
    public final ESChatEventListener eschatEventListener;
    public SignOutStateEnum signOutState;
    public final kotlinx.coroutines.flow.f_2 eventChannel;
    /**
     * The same instance is passed to hasTimer, setTimer and cancelTimer, so scheduling and
     * cancelling only match through this one object.
     */
    public final TimeoutAction timeoutCallback;
    public final MutableLiveData<InitState> state;
    /**
     * The same LiveData object as state, so observers see every value posted to state.
     */
    public final MutableLiveData<InitState> observableState;
    /** The chat service's binder, posted each time the service binds (InitActivityHelper keeps the first). */
    public final MutableLiveData<LocalBinder> serviceBinder = new MutableLiveData<>();

    public InitViewModel(CoreStateAccessor commonUseCase, ESChatEventListener eschatEventListener) {
        com.google.gson.internal.bind.a_2.k("commonUseCase", commonUseCase);
        com.google.gson.internal.bind.a_2.k("eschatEventListener", eschatEventListener);
        this.commonUseCase = commonUseCase;
        this.eschatEventListener = eschatEventListener;
        signOutState = SignOutStateEnum.SIGNED_OUT;
        eventChannel = com.bumptech.glide.f_2.mutableSharedFlow(0, null, 7);
        timeoutCallback = new TimeoutAction(9, this);
        state = new MutableLiveData<>();
        // observableState is assigned the state object itself, not a copy.
        observableState = state;
        // Runs last, once every field the callbacks and the job read has been set.
        onStarted();
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        // Each call builds a new parent holder and combines it with the main dispatcher, so
        // launched coroutines run on the main dispatcher.
        ParentJob parentJob = GoogleMapUtils.createEmptyHolder();
        DefaultDispatcher defaultDispatcher = Dispatchers.DEFAULT;
        return GoogleMapUtils.plusContext(parentJob, MainDispatcherLoader.dispatcher);
    }

    /**
     * Pass reset=true to run the activation check again. Without it, the check runs only while
     * activationChecked is false.
     */
    public final void checkState(boolean reset) {
        boolean activate = false;
        if (reset) {
            activationChecked = false;
        }
        MutableLiveData liveState = this.state;
        com.google.gson.internal.a_2.q("IVM", "check is=" + liveState.getValue() + " bound=" + ChatServiceConnection.bound + " ksReady=" + this.keyStoreIsReady);
        boolean ready = this.keyStoreIsReady;
        UnitValue sessionChecked = null;
        if (!ready) {
            com.google.gson.internal.a_2.q("IVM",
                    "checkKeyStore: is=" + liveState.getValue() + ", keyStoreIsReady=" + this.keyStoreIsReady + " s="
                    + SessionState.getName(sessionState));
            if (!this.keyStoreIsReady) {
                LocalBinder serviceHolder;
                Boolean keyStoreReady;
                // The core is reachable only when the connection is bound, serviceCore is non-null
                // and its service has a coreManager. Otherwise keyStoreReady stays null, and the
                // result decides between CREATING_KEYSTORE and HAS_CONSENT.
                if (ChatServiceConnection.bound && (serviceHolder = ChatServiceConnection.serviceCore) != null && serviceHolder.service.coreManager != null) {
                    keyStoreReady = PttService.isKeyStoreReady();
                } else {
                    keyStoreReady = null;
                }
                this.keyStoreIsReady = com.google.gson.internal.bind.a_2.d(keyStoreReady, Boolean.TRUE);
                com.google.gson.internal.a_2.q("IVM", "checkKeyStore: now keyStoreIsReady=" + this.keyStoreIsReady);
                if (!this.keyStoreIsReady) {
                    liveState.postValue(new InitState(InitState.State.CREATING_KEYSTORE));
                } else {
                    liveState.postValue(new InitState(InitState.State.HAS_CONSENT));
                }
            }
        }
        // Also runs in the same call when the key store has just turned ready above, so
        // HAS_CONSENT can be posted twice in a row.
        if (this.keyStoreIsReady) {
            com.google.gson.internal.a_2.q("IVM", "checkConsent is=" + liveState.getValue());
            liveState.postValue(new InitState(InitState.State.HAS_CONSENT));
            if (!activationChecked) {
                // postValue applies a value on the main thread later, so getValue can still show
                // the state from before the HAS_CONSENT just posted.
                InitState value = (InitState) liveState.getValue();
                if ((value != null ? value.state : null) != InitState.State.ACTIVATING) {
                    // Activated means a configuration exists or an intent code is set.
                    if (isUserActivated()) {
                        StringBuilder sb = new StringBuilder("checkActivation: ready is=");
                        InitState value2 = (InitState) liveState.getValue();
                        com.google.gson.internal.a_2.q("IVM",
                                sb.append(value2 != null ? value2.state : null).append(" rxCfg=").append(rxConfigured)
                                .append(" bound=").append(ChatServiceConnection.bound).append(" activating=").append(activating).toString());
                        if (ChatServiceConnection.bound) {
                            LocalBinder serviceHolder = ChatServiceConnection.serviceCore;
                            if (serviceHolder != null) {
                                PttService core = serviceHolder.service.coreManager;
                                if (core != null) {
                                    // The intent code wins over the core's stored code. Example:
                                    // intentCode null and the core ready gives activate=false, so
                                    // nothing starts. intentCode set and the core ready gives
                                    // activate=true.
                                    String activationCode = intentCode;
                                    if (activationCode == null) {
                                        activationCode = core.getActivationCode();
                                    }
                                    // activate is true when the core is not ready or when an
                                    // intent code is present.
                                    if (!core.isCoreReady() || intentCode != null) {
                                        activate = true;
                                    }
                                    com.google.gson.internal.a_2.C("IVM",
                                            Logger2.startBuilder("checkActivation: use=", activationCode, " code=").append(getCodeOrUnknown())
                                            .append(" intentCode=").append(intentCode).append(" isCoreRunning=").append(core.isCoreReady())
                                            .append(" activate=").append(activate).toString());
                                    if (activationCode != null) {
                                        String str2 = intentCode;
                                        if (str2 != null) {
                                            // a new code from an intent replaces the running core
                                            CoreStateAccessor.shutdownCore();
                                            liveState.postValue(new InitState(InitState.State.CORE_STOPPED));
                                        }
                                        // startCore runs only on the first activation while
                                        // activating is false, and only if isCoreReady reports
                                        // false at that moment.
                                        if (activate && !activating) {
                                            activating = true;
                                            if (!core.isCoreReady()) {
                                                com.google.gson.internal.a_2.q("IVM", "checkActivation startCore");
                                                CoreStateAccessor.startCore(activationCode);
                                            }
                                        }
                                    }
                                    // The intent code is consumed whenever a core was reached,
                                    // even when no activation code was found.
                                    setIntentCode(null);
                                }
                            }
                        }
                    } else {
                        // Not activated: INACTIVE is posted, and isActive is flagged for the next
                        // session state change when rx is configured.
                        if (rxConfigured) {
                            isActive = true;
                        }
                        liveState.postValue(new InitState(InitState.State.INACTIVE));
                    }
                }
                StringBuilder sb4 = new StringBuilder("checkActivation: is=");
                InitState value3 = (InitState) liveState.getValue();
                com.google.gson.internal.a_2.q("IVM",
                        sb4.append(value3 != null ? value3.state : null).append(" rxCfg=").append(rxConfigured).toString());
                // Marked checked whether or not a core was reachable, so the activation block runs
                // again only after a reset.
                activationChecked = true;
            }
            if (ChatServiceConnection.bound) {
                LocalBinder serviceHolder2 = ChatServiceConnection.serviceCore;
                if (serviceHolder2 != null) {
                    PttService core2 = serviceHolder2.service.coreManager;
                    if (core2 != null) {
                        // A session state of 0 is not forwarded. Reaching a core at all sets
                        // sessionChecked, which skips the INITIALIZING fallback below.
                        int currentSessionState = core2.getCoreState();
                        if (currentSessionState != 0) {
                            onSessionStateChange(currentSessionState);
                        }
                        sessionChecked = UnitValue.INSTANCE;
                    }
                }
            }
            // no running core to ask for the session state
            if (sessionChecked == null) {
                // INITIALIZING is posted only when the LiveData still holds no value.
                if (liveState.getValue() == null) {
                    liveState.postValue(new InitState(InitState.State.INITIALIZING));
                } else {
                    liveState.getValue();
                }
            }
        }
    }

    /**
     * Activated and not in session state 0 or 1. Example: activated with state 4 gives true, state
     * 1 gives false.
     */
    public final boolean isActiveSession(int sessionState) {
        return isUserActivated() && !(sessionState == 0 || sessionState == 1);
    }

    /**
     * Returns the core's activation code, or "UNKNOWN" when no core is reachable or the core
     * returns null. Here it only feeds log lines.
     */
    public final String getCodeOrUnknown() {
        ChatServiceConnection connection = ChatServiceConnection.instance;
        boolean bound = ChatServiceConnection.bound;
        String activationCode = null;
        if (bound) {
            LocalBinder serviceHolder = ChatServiceConnection.serviceCore;
            if (serviceHolder != null) {
                PttService core = serviceHolder.service.coreManager;
                if (core != null) {
                    activationCode = core.getActivationCode();
                }
            }
        }
        return activationCode == null ? "UNKNOWN" : activationCode;
    }

    /**
     * Prefers the use case's configuration and falls back to the core's. Returns null when neither
     * has one.
     */
    public final Configuration getConfiguration() {
        Configuration configuration = this.commonUseCase.getConfiguration();
        if (configuration == null) {
            ChatServiceConnection connection = ChatServiceConnection.instance;
            if (ChatServiceConnection.bound) {
                LocalBinder serviceHolder = ChatServiceConnection.serviceCore;
                if (serviceHolder != null) {
                    PttService core = serviceHolder.service.coreManager;
                    if (core != null) {
                        return core.getConfiguration();
                    }
                }
            }
            configuration = null;
        }
        return configuration;
    }

    /**
     * Callbacks are removed under hashCode(), the same key onStarted registered them with.
     */
    @Override
    public final void onCleared() {
        CoroutineJob job = this.startedJob;
        if (job != null) {
            job.cancel(null);
        }
        this.startedJob = null;
        ChatServiceConnection connection = ChatServiceConnection.instance;
        ChatServiceConnection.removeCallbacks(hashCode());
    }

    public final boolean isUserActivated() {
        com.google.gson.internal.a_2.C("IVM", "isUserActivated: code=" + getCodeOrUnknown() + " intentCode=" + intentCode + " config=" + getConfiguration());
        // Example: no configuration but intentCode set gives true.
        return getConfiguration() != null || intentCode != null;
    }

    /**
     * The startedJob check keeps a second call from registering the callbacks twice or launching a
     * second job.
     */
    public final void onStarted() {
        if (startedJob == null) {
            ChatServiceConnection connection = ChatServiceConnection.instance;
            ChatServiceConnection.addBoundCallback(hashCode(), 0, new InitViewModel$onStarted$1(this));
            ChatServiceConnection.addUnboundCallback(hashCode(), new InitViewModel$onStarted$2(this));
            startedJob = AlertUtils.launch(this, null, null, new InitViewModel$onStarted$3(this, null), 3);
        }
    }

    /**
     * Before the key store stage is done (no state yet, or CREATING_KEYSTORE), only session states
     * 0 and 14 post INACTIVE, and state 4 falls through to the full mapping. Example: no state and
     * session state 3 posts nothing.
     */
    public final void onSessionStateChange(int sessionState) {
        MutableLiveData liveState = this.state;
        com.google.gson.internal.a_2.q("IVM",
                "sessionStateChange: is=" + liveState.getValue() + ", s=" + SessionState.getName(sessionState));
        InitState value = (InitState) liveState.getValue();
        // 0 while there is no state yet or the key store is still being created
        int keyStoreDone;
        if (value != null) {
            switch (value.state) {
                case CREATING_KEYSTORE:
                    keyStoreDone = 0;
                    break;
                default:
                    keyStoreDone = 1;
                    break;
            }
        } else {
            keyStoreDone = 0;
        }
        if (keyStoreDone == 0 && sessionState != 4) {
            if (sessionState == 0 || sessionState == 14) {
                InitState.State inactive = InitState.State.INACTIVE;
                liveState.postValue(new InitState(inactive));
            }
        } else {
            // When isActive is set and the session is not active, INACTIVE wins and the mapped
            // state below is not posted. The switch still runs, so its timer side effects still
            // happen.
            boolean inactivePosted = false;
            if (this.isActive) {
                if (!isActiveSession(sessionState)) {
                    InitState.State inactive = InitState.State.INACTIVE;
                    liveState.postValue(new InitState(inactive));
                    inactivePosted = true;
                }
                Debugger.i("IVM", "isActive=" + this.isActive + ",isActiveSessionState=" + isActiveSession(sessionState));
                this.isActive = false;
            }
            InitState.State newState;
            switch (sessionState) {
                case 0:
                    newState = InitState.State.CORE_STOPPED;
                    break;
                // If the network monitor's check returns TRUE, the state is INACTIVE. Otherwise
                // the activation timeout is scheduled and the state is ACTIVATING.
                case 1:
                    {
                        LocalBinder serviceHolder;
                        PttService core;
                        Boolean networkState;
                        if (ChatServiceConnection.bound && (serviceHolder = ChatServiceConnection.serviceCore) != null && (core = serviceHolder.service.coreManager) != null) {
                            networkState = core.networkMonitor.checkConnectivity(true);
                        } else {
                            networkState = null;
                        }
                        if (com.google.gson.internal.bind.a_2.d(networkState, Boolean.TRUE)) {
                            newState = InitState.State.INACTIVE;
                            break;
                        }
                        newState = scheduleActivationTimeout();
                        break;
                    }
                // Keeps the current state, or uses INITIALIZING when there is none.
                case 2:
                    {
                        InitState current = (InitState) liveState.getValue();
                        if (current != null) {
                            newState = current.state;
                            if (newState != null) {
                                break;
                            }
                        }
                        newState = InitState.State.INITIALIZING;
                        break;
                    }
                // These states end the activation wait: the timeout timer is cancelled, and the
                // state is REGISTERED when the user is activated and INACTIVE otherwise.
                case 4:
                case 7:
                case 8:
                case 9:
                    Debugger.i("IVM", "cancel timer online=" + commonUseCase.isOnline());
                    if (ChatServiceConnection.bound) {
                        LocalBinder serviceHolder2 = ChatServiceConnection.serviceCore;
                        if (serviceHolder2 != null) {
                            PttService core2 = serviceHolder2.service.coreManager;
                            if (core2 != null) {
                                core2.scheduler.cancelTimer(timeoutCallback);
                            }
                        }
                    }
                    if (isActiveSession(sessionState)) {
                        newState = InitState.State.REGISTERED;
                        break;
                    }
                    newState = InitState.State.INACTIVE;
                    break;
                // These states keep waiting on activation under the timeout. Repeats do not
                // restart the timer.
                case 11:
                case 12:
                case 13:
                    newState = scheduleActivationTimeout();
                    break;
                case 14:
                    newState = InitState.State.INACTIVE;
                    break;
                // Any other state shows ACTIVATING without scheduling a timeout.
                default:
                    newState = InitState.State.ACTIVATING;
                    break;
            }
            if (!inactivePosted) {
                liveState.postValue(new InitState(newState));
            }
        }
    }

    public final void setIntentCode(String value) {
        com.google.gson.internal.a_2.C("IVM", "intentCode=" + value);
        this.intentCode = value;
    }

    /** The connection failure last reported to the start-up screens; a connection clears it. */
    public String connectionError;

    public final void setConnectionError(String error) {
        com.google.gson.internal.a_2.C("IVM", "connectionError=" + error);
        this.connectionError = error;
    }

    public final void setPendingIntentCode(String code) {
        com.google.gson.internal.a_2.C("IVM", "pendingIntentCode=" + code);
        this.pendingIntentCode = code;
    }

    public final void setSignOutState(SignOutStateEnum value) {
        com.google.gson.internal.bind.a_2.k("value", value);
        // Signing out clears activating, so a later checkState can call startCore again.
        if (value == SignOutStateEnum.SIGNED_OUT) {
            com.google.gson.internal.a_2.q("IVM", "signOutState=" + value + " activating=" + activating);
            activating = false;
        }
        signOutState = value;
    }

    /** The init states as a flow, for the activity that collects them. */
    public final kotlinx.coroutines.flow.Flow<InitState> getInitStateEvents() {
        // Turns the same LiveData that state posts to into a flow.
        return androidx.lifecycle.FlowLiveDataConversions.asFlow(observableState);
    }

    /**
     * Clears what an activation left (the codes and the activation checks), so the next
     * checkState starts over. The key store stays ready and the last state stays posted.
     */
    public final void resetInitState() {
        com.google.gson.internal.a_2.q("IVM", "resetInitState is=" + state.getValue() + " activating=" + activating);
        intentCode = null;
        pendingIntentCode = null;
        activationChecked = false;
        activating = false;
        // With rxConfigured cleared, checkState no longer sets isActive for an inactive user.
        rxConfigured = false;
    }

    public final void showMain() {
        // Launches in this view model's scope on the main dispatcher.
        AlertUtils.launch(this, null, null, new InitViewModel$showMain$1(this, null), 3);
    }

    /**
     * Always returns ACTIVATING, even when no core is reachable and no timer is set.
     */
    public final InitState.State scheduleActivationTimeout() {
        if (ChatServiceConnection.bound) {
            LocalBinder serviceHolder = ChatServiceConnection.serviceCore;
            if (serviceHolder != null) {
                PttService core = serviceHolder.service.coreManager;
                if (core != null) {
                    TimerService threads = core.scheduler;
                    TimeoutAction timeoutAction = this.timeoutCallback;
                    // activation has 30 seconds before the timeout callback runs
                    if (!threads.hasTimer(timeoutAction)) {
                        // Only set when no timer for this callback is pending, so repeated calls
                        // keep the first deadline.
                        core.scheduler.setTimer(timeoutAction, 30000L);
                    }
                }
            }
        }
        return InitState.State.ACTIVATING;
    }

    /*
     * Signout status
     */
    @Keep
    public enum SignOutStateEnum {
        SIGNED_OUT, SIGNING_OUT, SIGNED_IN
    }

    /**
     * Holds one state. equals and hashCode use only that state, so two new InitState(ACTIVATING)
     * are equal.
     */
    public static final class InitState {
        @Keep
        public enum State {
            INITIALIZING, CREATING_KEYSTORE, HAS_CONSENT, INACTIVE, ACTIVATING, REGISTERED, FAILED, CORE_STOPPED
        }

        public final State state;

        public InitState(State state) {
            com.google.gson.internal.bind.a_2.k("state", state);
            this.state = state;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof InitState)) {
                return false;
            }
            InitState other = (InitState) obj;
            if (this.state == other.state) {
                return true;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            return this.state.hashCode();
        }

        @Override
        public final String toString() {
            return "InitState(state=" + this.state + ")";
        }
    }
}
