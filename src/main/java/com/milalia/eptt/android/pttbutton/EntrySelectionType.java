package com.milalia.eptt.android.pttbutton;

/**
 * What a PTT press would call from the current selection: nothing, a group, an ad hoc call to the
 * selected contacts, a call to one remote contact, a listen-only group (no transmit), or an alert.
 */
public enum EntrySelectionType {
    NONE,
    GROUP,
    ADHOC,
    REMOTE,
    LISTEN_ONLY,
    ALERT
}
