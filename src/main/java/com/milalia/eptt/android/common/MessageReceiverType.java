package com.milalia.eptt.android.common;

/**
 * Who an outgoing message goes to, as sendMessage works it out: a group or contacts whose details
 * are all known (LOCAL), a contact known only by uid (REMOTE), or no valid receiver (INVALID).
 */
public enum MessageReceiverType {
    INVALID,
    LOCAL,
    REMOTE
}
