package com.milalia.eptt.android.util.messaging;

/**
 * Where a message thread was opened from, which also says who it goes to: selected contacts, a
 * group or channel, an existing thread from the message list, a recent call, users picked on the
 * map, an open conversation, or the parties of an ad hoc call.
 */
public enum MessagingDestination {
    CONTACT_LIST,
    GROUP_CHANNEL_LIST,
    MESSAGE_LIST,
    RECENT_LIST,
    MAP_LIST,
    CONVERSATION,
    ADHOC_CALL
}
