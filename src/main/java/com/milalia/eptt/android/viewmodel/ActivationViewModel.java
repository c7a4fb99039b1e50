/*
 * Holds the state of the activation screen. On creation it starts a single collecting coroutine
 * and exposes error events and the activation button's enable state as live data. Activation runs
 * on the default dispatcher. The device's activation code is read from the bound chat service. The
 * collecting job is cancelled and dropped when the view model is cleared.
 */
package com.milalia.eptt.android.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.coroutine.CoroutineJob;
import app.coroutine.Dispatchers;
import app.call.ErrorEvent;
import kotlinx.coroutines.Job;
import app.groupchat.EnableState;
import com.milalia.eptt.android.viewmodel.InitViewModel.InitState;
import app.injection.ChatServiceConnection;
import app.snackbar.events.SingleEventLiveData;
import app.state.CoreStateAccessor;
import app.state.OauthChecker;

import com.google.gson.internal.bind.a_2;
import com.milalia.eptt.android.sdklisteners.ESChatEventListener;
import com.milalia.eptt.android.service.PttService;
import com.milalia.eptt.android.service.LocalBinder;
import com.milalia.eptt.jcommon.Debugger;

import builders.AlertUtils;

import kotlin.coroutines.Continuation;

/**
 * <pre>
 * Manages Activation screen.
 * </pre>
 */
public final class ActivationViewModel extends ViewModel {
    public final ESChatEventListener eschatEventListener;
    public final SingleEventLiveData<ErrorEvent> stateSource;
    /**
     * The same object as stateSource, exposed under a second name.
     */
    public final SingleEventLiveData<ErrorEvent> stateFlow;
    public final CoreStateAccessor commonUseCase;
    public boolean activated;
    /** The code handed in by an activation intent, activated in place of the typed one. */
    public String activationCode;
    /** Set while an intent's activation waits for the service to be ready. */
    public boolean activationPending;
    /** Whether the activation about to start replaces a running session. */
    public boolean reactivate;
    /** Set when a fatal error ends an OAuth session, so the app does not return to OAuth. */
    public boolean oauthFailure;
    public final OauthChecker oauthUseCase;
    public String deviceId;
    public boolean buttonEnabled;
    public final MutableLiveData<EnableState> buttonState;
    /**
     * The same object as buttonState, exposed under a second name.
     */
    public final MutableLiveData<EnableState> buttonStateLive;
    public boolean loading;
    public final MutableLiveData sessionState;
    public boolean collecting;
    public CoroutineJob collectJob;

    public ActivationViewModel(CoreStateAccessor commonUseCase, OauthChecker oauthUseCase, ESChatEventListener eschatEventListener) {
        a_2.k("commonUseCase", commonUseCase);
        a_2.k("oauthUseCase", oauthUseCase);
        a_2.k("eschatEventListener", eschatEventListener);
        this.commonUseCase = commonUseCase;
        this.oauthUseCase = oauthUseCase;
        this.eschatEventListener = eschatEventListener;
        this.stateSource = new SingleEventLiveData<>();
        this.stateFlow = stateSource;
        this.buttonState = new MutableLiveData<>();
        this.buttonStateLive = buttonState;
        this.sessionState = new MutableLiveData();
        Debugger.i("AVM", "init");
        // Called from the constructor so collection starts as soon as the model exists.
        onStarted();
    }

    public final Object activate(String str, Continuation continuation) {
        // Switches to the default dispatcher and suspends through the continuation; the activation
        // work for the given string runs in ActivationViewModel$activate$2.
        return AlertUtils.withContext(Dispatchers.DEFAULT, new ActivationViewModel$activate$2(str, this, null), continuation);
    }

    public final void enableActivationButton(InitState initState) {
        a_2.k("initState", initState);
        Debugger.i("AVM", "enableActivationButton initState=" + initState);
        // postValue lets this be called off the main thread; observers get the value on the main
        // thread, and rapid repeated posts may deliver only the last one.
        buttonState.postValue(new EnableState(initState));
    }

    public final String getDeviceId() {
        LocalBinder localBinder;
        PttService chatCoreManager;
        ChatServiceConnection instance = ChatServiceConnection.instance;
        String activationCode = null;
        // The code is read only when the service is bound and both the binder and its core manager
        // exist; otherwise it stays null.
        if (ChatServiceConnection.bound && (localBinder = ChatServiceConnection.serviceCore) != null && (chatCoreManager = localBinder.service.coreManager) != null) {
            activationCode = chatCoreManager.getActivationCode();
        }
        // Null and the literal UNKNOWN both become an empty string, so callers never get null. Any
        // other code is returned unchanged.
        return activationCode == null || a_2.d(activationCode, "UNKNOWN") ? "" : activationCode;
    }

    public final void onStarted() {
        Debugger.i("AVM", "onStarted");
        // Keeps one collector per model. Later calls do nothing while collectJob is set, and
        // onCleared resets it to null.
        if (collectJob == null) {
            Debugger.i("EVL", "collect AVM");
            collectJob = AlertUtils.launch(ViewModelKt.getViewModelScope(this), null, null, new ActivationViewModel$onStarted$1(this, null), 3);
        }
    }

    @Override
    public final void onCleared() {
        Job job = this.collectJob;
        if (job != null) {
            // Stops the collector launched in onStarted before the reference is dropped.
            job.cancel(null);
        }
        this.collectJob = null;
    }
}
