/*
 * View model behind the d-pad PTT activity that links the bound PTT service, the network state and
 * the channel list to the screen. The constructor stores its collaborators and calls setup. Setup
 * registers this object as channel list listener and as a service-bound callback, and starts its
 * background jobs once, and onCleared undoes all of that. onConnected and
 * navigateToActivationScreen decide whether the screen carries on with the service or returns to
 * activation, with the UI work running on the main dispatcher. Other coroutines use the context
 * built in the constructor.
 */
package com.milalia.eptt.android.dpad;

import androidx.lifecycle.MutableLiveData;

import app.channelevents.ChannelIdCallback;
import builders.AlertUtils;
import app.config.ConfigManager;
import app.injection.ChatServiceConnection;
import app.coroutine.CoroutineScope;
import app.coroutine.Dispatchers;
import app.coroutine.DisposableHandle;
import kotlin.coroutines.CoroutineContext;
import dispatch.MainDispatcherHolder;
import app.events2.CallEnded;
import util.state.SequenceState;
import app.snackbar.events.SingleEventLiveData;
import logging.Logger2;
import presence.GroupMemberUseCase;
import app.dpad.ScreenNavigator;
import scheduling.DefaultDispatcher;
import screenstate.Screen;
import navgraph.ActivityHandle;
import app.state.ConfigHolder;
import app.state.CoreStateAccessor;
import app.state.NetworkUseCase;
import util.GoogleMapUtils;
import app.permissions.PlaybackViewModelBase;

import com.milalia.eptt.android.dialog.DialogFactory;
import com.milalia.eptt.android.domain.FatalCrashUseCase;
import com.milalia.eptt.android.domain.channels.ChannelHelper;
import com.milalia.eptt.android.domain.channels.ChannelListUseCase;
import com.milalia.eptt.android.domain.emergency.EmergencyUseCase;
import com.milalia.eptt.android.dpad.navigation.toolbar.ESChatToolbarController;
import com.milalia.eptt.android.intents.IntentEventListener;
import com.milalia.eptt.android.navigation.ESChatNavigation;
import com.milalia.eptt.android.sdklisteners.CallEventListener;
import com.milalia.eptt.android.sdklisteners.CallManagerEventListener;
import com.milalia.eptt.android.sdklisteners.ESChatEventListener;
import com.milalia.eptt.android.sdklisteners.event.CallEvent;
import com.milalia.eptt.android.service.LocalBinder;
import com.milalia.eptt.android.service.PttService;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.g_2;

import java.util.HashSet;
import java.util.Iterator;

public final class DpadPttActivityViewModel extends PlaybackViewModelBase implements ChannelIdCallback, CoroutineScope {

    public final CoroutineContext viewModelContext;
    public ActivityHandle uiHandler;

    /**
     * Reads the configuration through ChatServiceConnection's static binder. It returns false when
     * the service is unbound, when the binder or service is null, or when the service has no
     * configuration.
     */
    public static boolean hasConfiguration() {
        boolean configured = false;
        boolean bound = ChatServiceConnection.bound;
        Boolean hasConfig = null;
        if (bound) {
            LocalBinder localBinder = ChatServiceConnection.serviceCore;
            if (localBinder != null) {
                PttService pttService = localBinder.service.coreManager;
                if (pttService != null) {
                    hasConfig = pttService.getConfiguration() != null;
                }
            }
        }

        if (hasConfig != null) {
            configured = hasConfig;
        }

        return configured;
    }

    @Override
    public final void onChannelId(int position) {
        // Stores the position as the list focus index, and does nothing else here.
        com.bumptech.glide.d_2.t("navigate ", position, "DPAVM");
        this.listFocusUseCase.index = position;
    }

    public final ESChatNavigation navigation;
    public final ESChatEventListener eschatEventListener;
    public final CallManagerEventListener callManagerListener;
    public final IntentEventListener intentListener;
    public final ConfigHolder configurationUseCase;
    public final ConfigManager configManager;
    public final CallEventListener callEventListener;
    public final CoreStateAccessor commonUseCase;
    public final DialogFactory dialogFactory;
    public final ScreenNavigator screenNavigator;
    public final ESChatToolbarController toolbarController;
    public final ChannelListUseCase channelListUseCase;
    public final SequenceState listFocusUseCase;
    public final EmergencyUseCase emergencyUseCase;
    public final NetworkUseCase networkUseCase;
    public final GroupMemberUseCase groupMemberListUseCase;
    public final ChannelHelper inCallScreenCsmToggle;
    public CallEnded cachedCallEvent;
    public final FatalCrashUseCase fatalCrashUseCase;
    public final MutableLiveData liveData;
    public final SingleEventLiveData<CallEvent> sdkEvents;
    public final g_2 activationFlow;
    /** Raised when an emergency is cancelled by key; the activity shows the offline bar for it and lowers it. */
    public final MutableStateFlow<Boolean> emgCallCancel = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    /** The last connection state onConnected was told; the activity shows its toolbar while it is true. */
    public final MutableStateFlow<Boolean> connected = StateFlowKt.MutableStateFlow(Boolean.FALSE);

    /**
     * Holds the job handles that setup launches. While it is not empty it also marks the view
     * model as set up, so setup and onCleared each do their registration work only once per cycle.
     */
    public final HashSet jobs = new HashSet();

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.viewModelContext;
    }

    /**
     * After a sign-out on an error: a call that ended while no screen was attached is dropped, so
     * it is not shown in the next session. The activity's sign-out drops it too when it is there.
     */
    public final void clearSession() {
        this.cachedCallEvent = null;
    }

    public final void navigateToActivationScreen() {
        ActivityHandle handler = this.uiHandler;
        ESChatNavigation navigation = this.navigation;
        boolean dismissed = navigation.permissionScreenDismissed;
        boolean pending = navigation.permissionScreenPending;
        StringBuilder message = new StringBuilder("navigateToActivationScreen uiHandler=");
        message.append(handler);
        message.append(" permissionScreenDismissed=");
        message.append(dismissed);
        message.append(" permissionScreenPending=");
        Logger2.logFlag(message, pending, "DPAVM");
        ActivityHandle current = this.uiHandler;
        // Without an attached activity the signing-in indicator is left as it is, but the
        // navigation job below is still launched. The cast assumes the handle is a
        // DpadPttActivity2.
        if (current != null) {
            ((DpadPttActivity2) current).showSigningIn(false);
        }

        DefaultDispatcher defaultDispatcher = Dispatchers.DEFAULT;
        AlertUtils.launchJob(this, MainDispatcherHolder.main, null, new DpadPttActivityViewModel$navigateToActivationScreen$1(this, null), 2);
    }

    public final void onConnected(boolean connected, boolean channelList, Screen signingIn) {
        StringBuilder message = new StringBuilder("onConnected connected=");
        message.append(connected);
        message.append(",config=");
        message.append(hasConfiguration());
        com.google.gson.internal.a_2.q("DPAVM", message.toString());
        // The state is published before the checks, so the activity sees it even when the method
        // does nothing else.
        this.connected.setValue(connected);
        // A disconnect while a configuration exists does nothing more. Only a missing
        // configuration, connected or not, sends the screen to activation. hasConfiguration is
        // read again at each check, so the result can differ from the one logged above.
        if (!connected || !hasConfiguration()) {
            if (!hasConfiguration()) {
                this.navigateToActivationScreen();
            }
        } else {
            // When connected with a configuration, the job runs on the main dispatcher with the
            // service, flags and screen captured now. If the service is unbound at this point,
            // nothing happens.
            if (ChatServiceConnection.bound) {
                LocalBinder localBinder = ChatServiceConnection.serviceCore;
                if (localBinder != null) {
                    PttService pttService = localBinder.service.coreManager;
                    if (pttService != null) {
                        DefaultDispatcher defaultDispatcher = Dispatchers.DEFAULT;
                        AlertUtils.launchJob(this, MainDispatcherHolder.main, null, new DpadPttActivityViewModel$onConnected$1$1(pttService, connected, this, channelList, signingIn, null), 2);
                    }
                }
            }
        }

    }


    public final void setup() {
        NetworkUseCase network = this.networkUseCase;
        // The network check runs on every call, before the once-only guard, so a repeated setup
        // while offline navigates to activation again.
        if (!network.isConnected()) {
            this.navigateToActivationScreen();
        }

        HashSet activeJobs = this.jobs;
        // Registration happens only while jobs is empty, so a repeated call adds no listeners,
        // callbacks or duplicate jobs.
        if (activeJobs.isEmpty()) {
            this.channelListUseCase.channelListListener = this;
            ChatServiceConnection connection = ChatServiceConnection.instance;
            // The callback is keyed by this object's hashCode, which is the same key onCleared
            // passes to removeCallbacks.
            ChatServiceConnection.addBoundCallback(this.hashCode(), Integer.MAX_VALUE, new DpadPttActivityViewModel$setup$1(this));
            StringBuilder message = new StringBuilder("setup ");
            message.append(this.hashCode());
            message.append(",network=");
            message.append(network.isConnected());
            com.google.gson.internal.a_2.q("DPAVM", message.toString());
            activeJobs.add(AlertUtils.launchJob(this, null, null, new DpadPttActivityViewModel$setup$2(this, null), 3));
            activeJobs.add(AlertUtils.launchJob(this, null, null, new DpadPttActivityViewModel$setup$3(this, null), 3));
            activeJobs.add(AlertUtils.launchJob(this, null, null, new DpadPttActivityViewModel$setup$4(this, null), 3));
            activeJobs.add(AlertUtils.launchJob(this, null, null, new DpadPttActivityViewModel$setup$5(this, null), 3));
            activeJobs.add(AlertUtils.launchJob(this, null, null, new DpadPttActivityViewModel$setup$6(this, null), 3));
            // onCleared unregisters this toggle after it cancels the jobs.
            this.inCallScreenCsmToggle.register(true);
            activeJobs.add(AlertUtils.launchJob(this, null, null, new DpadPttActivityViewModel$setup$7(this, null), 3));
        }

    }

    public DpadPttActivityViewModel(
            ESChatNavigation eschatNavigation,
            ESChatEventListener eschatEventListener,
            CallManagerEventListener callManagerEventListener,
            IntentEventListener intentEventListener,
            ConfigHolder configurationUseCase,
            ConfigManager configManager,
            CallEventListener callEventListener,
            CoreStateAccessor commonUseCase,
            DialogFactory dialogFactory,
            ScreenNavigator screenNavigator,
            ESChatToolbarController toolbarController,
            NetworkUseCase networkUseCase,
            ChannelListUseCase channelListUseCase,
            SequenceState listFocusUseCase,
            GroupMemberUseCase groupMemberListUseCase,
            FatalCrashUseCase fatalCrashUseCase,
            EmergencyUseCase emergencyUseCase,
            ChannelHelper inCallScreenCsmToggle) {

        super();
        this.navigation = eschatNavigation;
        this.eschatEventListener = eschatEventListener;
        this.callManagerListener = callManagerEventListener;
        this.intentListener = intentEventListener;
        this.configurationUseCase = configurationUseCase;
        this.configManager = configManager;
        this.callEventListener = callEventListener;
        this.commonUseCase = commonUseCase;
        this.dialogFactory = dialogFactory;
        this.screenNavigator = screenNavigator;
        this.toolbarController = toolbarController;
        this.networkUseCase = networkUseCase;
        this.channelListUseCase = channelListUseCase;
        this.listFocusUseCase = listFocusUseCase;
        this.groupMemberListUseCase = groupMemberListUseCase;
        this.fatalCrashUseCase = fatalCrashUseCase;
        this.emergencyUseCase = emergencyUseCase;
        this.inCallScreenCsmToggle = inCallScreenCsmToggle;
        // Every job launched from this scope without its own dispatcher uses this context: the
        // default dispatcher plus the element from createEmptyHolder.
        this.viewModelContext = Dispatchers.DEFAULT.plus(GoogleMapUtils.createEmptyHolder());
        this.liveData = new MutableLiveData();
        this.sdkEvents = new SingleEventLiveData<>();
        this.activationFlow = com.google.gson.internal.bind.a_2.mutableStateFlow(Boolean.FALSE);
        com.google.gson.internal.a_2.q("DPAVM", "Init called in DpadActivityVm");
        // setup is called last, after every field it reads has been assigned: the network use
        // case, the jobs set, the channel list use case and the toggle. Calling it earlier would
        // find those fields null.
        this.setup();
    }

    @Override
    public final void onCleared() {
        com.google.gson.internal.a_2.q("DPAVM", "onClear");
        HashSet oldJobs = this.jobs;
        boolean empty = oldJobs.isEmpty();

        // An empty set means either setup registered nothing or onCleared already ran, so there is
        // nothing to undo.
        if (!empty) {
            this.channelListUseCase.channelListListener = null;
            Iterator iterator = oldJobs.iterator();

            while (iterator.hasNext()) {
                ((DisposableHandle) iterator.next()).cancel(null);
            }

            // Clearing the set after cancelling lets a later setup call register everything again.
            oldJobs.clear();
            this.inCallScreenCsmToggle.register(false);
            ChatServiceConnection connection = ChatServiceConnection.instance;
            ChatServiceConnection.removeCallbacks(this.hashCode());
        }
    }
}
