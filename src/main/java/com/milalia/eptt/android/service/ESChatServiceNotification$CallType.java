package com.milalia.eptt.android.service;

/**
 * The kind of PTT call the call notification announces: a group call, a private call, or an ad hoc
 * call to several users.
 */
public enum ESChatServiceNotification$CallType {
    GROUP,
    PRIVATE,
    ADHOC
}
