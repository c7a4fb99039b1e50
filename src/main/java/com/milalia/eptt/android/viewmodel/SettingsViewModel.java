/*
 * Holds the settings screen's configuration as live data. The constructor posts the configuration
 * already known to the core state accessor, if there is one. It then starts one coroutine, whose
 * work is in SettingsViewModel$1, in this model's own scope. That scope's context combines the IO
 * dispatcher with the element from GoogleMapUtils.createEmptyHolder. Clearing the model cancels
 * the coroutine.
 */
package com.milalia.eptt.android.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.coroutine.CoroutineJob;
import app.coroutine.CoroutineScope;
import app.coroutine.Dispatchers;
import kotlinx.coroutines.Job;
import app.permissions.PlaybackViewModelBase;
import app.state.CoreStateAccessor;

import com.google.gson.internal.bind.a_2;
import com.milalia.eptt.android.sdklisteners.ESChatEventListener;
import com.milalia.eptt.core.common.Configuration;

import builders.AlertUtils;

import app.coroutines.debug.IoDispatcher;

import scheduling.DefaultDispatcher;

import kotlin.coroutines.CoroutineContext;

import util.GoogleMapUtils;

/**
 * View model for the settings screen.
 */
public final class SettingsViewModel extends PlaybackViewModelBase implements CoroutineScope {
    public final MutableLiveData configurationLive;
    public final CoreStateAccessor common;
    public final ESChatEventListener eschatEventListener;
    public CoroutineJob collectJob;

    public SettingsViewModel(CoreStateAccessor coreStateAccessor, ESChatEventListener eSChatEventListener) {
        a_2.k("common", coreStateAccessor);
        a_2.k("eschatEventListener", eSChatEventListener);
        this.common = coreStateAccessor;
        this.eschatEventListener = eSChatEventListener;
        this.configurationLive = new MutableLiveData();
        Configuration configuration = coreStateAccessor.getConfiguration();
        // A null configuration posts nothing, so observers see no value until one is posted later.
        if (configuration != null) {
            this.configurationLive.postValue(configuration);
        }
        if (this.collectJob == null) {
            // Launched with this model as the scope, so it runs in the context that
            // getCoroutineContext builds.
            this.collectJob = AlertUtils.launch(this, null, null, new SettingsViewModel$1(this, null), 3);
        }
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        DefaultDispatcher defaultDispatcher = Dispatchers.DEFAULT;
        // A new context is built on each call from the IO dispatcher plus the holder element.
        return IoDispatcher.dispatcher.plus(GoogleMapUtils.createEmptyHolder());
    }

    @Override
    public final void onCleared() {
        // The job runs in this model's own scope rather than the view model scope, so it has to be
        // cancelled here by hand.
        Job job = this.collectJob;
        if (job != null) {
            job.cancel(null);
        }
        this.collectJob = null;
    }
}
