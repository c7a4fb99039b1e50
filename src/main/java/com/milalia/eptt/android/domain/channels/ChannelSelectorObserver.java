/*
 * Keeps the collection of channel selector events running only while channel support is enabled.
 * The constructor reads the bound service's configuration and starts collection when feature key
 * 23 is set. Later SetConfig events call collectEvents to start or stop it. A second job launched
 * in the constructor runs whatever that switch says. Every coroutine runs on the default
 * dispatcher, because the scope returns that context.
 */
package com.milalia.eptt.android.domain.channels;

import builders.AlertUtils;
import app.injection.ChatServiceConnection;
import app.coroutine.CoroutineJob;
import app.coroutine.CoroutineScope;
import app.coroutine.Dispatchers;
import kotlin.coroutines.CoroutineContext;
import logging.Logger2;
import tracking.ChangeTracker;

import com.milalia.eptt.android.dialog.DialogFactory;
import com.milalia.eptt.android.sdklisteners.ChannelSelectorEventListener;
import com.milalia.eptt.android.sdklisteners.ESChatEventListener;
import com.milalia.eptt.android.service.LocalBinder;
import com.milalia.eptt.android.service.PttService;
import com.milalia.eptt.core.common.Configuration;
import com.milalia.eptt.jcommon.Debugger;

public final class ChannelSelectorObserver implements CoroutineScope {

    public final ChannelSelectorEventListener channelSelectorListener;
    public final ESChatEventListener eschatListener;
    public final ChannelListUseCase channels;
    public final DialogFactory dialogs;
    public final ChangeTracker uiEvents;
    /**
     * This is null while no collection runs. collectEvents keeps it to one job, because it
     * launches only when the field is null.
     */
    public CoroutineJob collectJob;

    public ChannelSelectorObserver(
            ChannelSelectorEventListener channelSelectorEventListener,
            ESChatEventListener eschatEventListener,
            ChannelListUseCase channels,
            DialogFactory dialogFactory) {
        this.channelSelectorListener = channelSelectorEventListener;
        this.eschatListener = eschatEventListener;
        this.channels = channels;
        this.dialogs = dialogFactory;
        // Each observer owns its own tracker, and the event handler posts UI events into it.
        this.uiEvents = new ChangeTracker();

        com.google.gson.internal.a_2.q("CHLSO", "init");

        // If the service is not bound yet, or any link on the way is null, no collection starts
        // here and it waits for a later collectEvents call.
        if (ChatServiceConnection.bound) {
            LocalBinder localBinder = ChatServiceConnection.serviceCore;
            Boolean channelsEnabled;
            if (localBinder != null) {
                PttService pttService = localBinder.service.coreManager;
                if (pttService != null) {
                    Configuration config = pttService.getConfiguration();
                    // feature key 23 turns channel support on
                    channelsEnabled = config != null && config.featureKeys != null && config.featureKeys[23];
                } else {
                    channelsEnabled = null;
                }
            } else {
                channelsEnabled = null;
            }

            if (channelsEnabled != null ? channelsEnabled : false) {
                Debugger.i("CHLSO", "init channelsEnabled");
                collectEvents(true);
            }
        }

        AlertUtils.launchJob(this, null, null, new UiChannelSelectorObserver$1(this, null), 3);
    }

    public final void collectEvents(boolean enabled) {
        StringBuilder message = new StringBuilder("collectEvents ");
        message.append(enabled);
        message.append(' ');
        Logger2.logFlag(message, this.collectJob == null, "CHLSO");
        // A true call while a job is running does nothing, so repeated enable events never start a
        // second collector. A false call cancels the job, if there is one, and clears the field so
        // a later true can start a fresh one.
        if (enabled && this.collectJob == null) {
            this.collectJob = AlertUtils.launchJob(this, null, null, new UiChannelSelectorObserver$collectEvents$1(this, null), 3);
        } else if (!enabled) {
            CoroutineJob job = this.collectJob;
            if (job != null) {
                job.cancel(null);
            }

            this.collectJob = null;
        }

    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return Dispatchers.DEFAULT;
    }
}
