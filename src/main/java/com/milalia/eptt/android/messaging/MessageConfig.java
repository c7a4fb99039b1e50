package com.milalia.eptt.android.messaging;

/**
 * How an outgoing message is sent: a normal text message, or a multi-part one (text with images).
 */
public enum MessageConfig {
    NORMAL,
    MULTI
}
