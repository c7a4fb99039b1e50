package com.milalia.eptt.android.service;

/**
 * The state the service's status notification shows: on line, off line with an error, or do not
 * disturb.
 */
public enum ESChatServiceNotification$Status {
    NORMAL,
    ERROR,
    DND
}
