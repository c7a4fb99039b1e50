package com.milalia.eptt.android.service

/*
 * The compose screen's names for three of the listener kinds that ListenerRegistry keeps: the call
 * manager's (calls, i.e. conversations), the list manager's (contact and group lists) and the
 * channel selector's (groups).
 */
typealias ConversationListener = ServiceFilter
typealias ContactListener = ListEventTarget
typealias GroupListener = ChannelSelectorCallbacks
