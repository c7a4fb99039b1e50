/*
 * Turns each channel-selection callback into a ChannelSelected event and hands it to a coroutine
 * launched in the app scope given at construction. The callback therefore returns without waiting
 * for whatever the launched block does with the event.
 */
package com.milalia.eptt.android.sdklisteners;

import com.milalia.eptt.android.sdklisteners.event.ChannelSelectorEvent;
import com.milalia.eptt.android.service.ESChatChannelSelectorListener$Source;
import com.milalia.eptt.android.service.ChannelSelectorCallbacks;
import com.milalia.eptt.core.common.GroupList;
import com.milalia.eptt.jcommon.Debugger;

import app.events2.ChannelSelected;
import app.coroutine.CoroutineScope;
import builders.AlertUtils;

import kotlinx.coroutines.flow.MutableSharedFlow;

public final class ChannelSelectorEventListener implements ChannelSelectorCallbacks {

    public final CoroutineScope appScope;
    public final MutableSharedFlow<ChannelSelectorEvent> channelEvents;

    public ChannelSelectorEventListener(CoroutineScope appScope) {
        com.google.gson.internal.bind.a_2.k("appScope", appScope);
        this.appScope = appScope;

        channelEvents = com.bumptech.glide.f_2.mutableSharedFlow(0, null, 7);
    }

    /**
     * The entry, change flag, source and API source are carried into the event as given. The entry
     * must be non-null, because its name is read for the log line.
     */
    public final void channelSelected(GroupList.Entry entry, boolean change, ESChatChannelSelectorListener$Source source, int apiSource) {
        com.google.gson.internal.bind.a_2.k("source", source);
        Debugger.s("CSEL", "channelSelected group=" + entry.name + ",source=" + source.name() + ",api=" + apiSource + " change=" + change);
        dispatchEvent(new ChannelSelected(entry, change, source, apiSource));
    }

    public final void dispatchEvent(ChannelSelectorEvent event) {
        Debugger.i("CSEL", "dispatchEvent event=" + event.getName());

        // Unlike the other listeners, which launch in their own coroutine context, this one
        // launches in the injected scope, so its tasks follow that scope's lifetime.
        final CoroutineScope coroutineScope = appScope;
        final ChannelSelectorEventListener$dispatchEvent$1 block = new ChannelSelectorEventListener$dispatchEvent$1(this, event, null);
        AlertUtils.launch(coroutineScope, null, null, block, 3);
    }
}
