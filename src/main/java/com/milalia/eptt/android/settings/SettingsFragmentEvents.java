package com.milalia.eptt.android.settings;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * Events the settings screen sends to the activity that hosts it: the screen emits on flow, the
 * activity collects events.
 */
public final class SettingsFragmentEvents {
    public final MutableSharedFlow<Event> flow = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
    public final SharedFlow<Event> events = FlowKt.asSharedFlow(flow);

    public enum Event {

        /**
         * The only value, so a switch over this enum has just one case to handle.
         */
        GroupSettingNavigation;

        Event() {

        }
    }
}
