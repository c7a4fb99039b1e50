package com.milalia.eptt.android.managers;

/**
 * The kinds of page the touch screen's view pager shows, one per tab content: contacts, the
 * channel, group or group-members list, messages, the map, and recents or the in-call view that
 * takes the recents page during a call.
 */
public enum FragmentTypeEnum {
    CONTACT_LIST_FRAGMENT,
    CHANNEL_LIST_FRAGMENT,
    GROUP_LIST_FRAGMENT,
    GROUP_MEMBERS_FRAGMENT,
    MESSAGE_LIST_FRAGMENT,
    MAP_FRAGMENT,
    RECENT_LIST_FRAGMENT,
    CALL_VIEW_FRAGMENT
}
