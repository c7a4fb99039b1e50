package com.milalia.eptt.core.common;

import java.io.Serializable;

/**
 * A receiver of an outgoing message. It travels as an intent extra (CallIntentFactory puts it,
 * IntentProcessor reads it back with getSerializableExtra), hence Serializable.
 */
public class MessageReceiver implements Serializable {
    public int uid;
    /** The user's or group's name. */
    public String name;

    public MessageReceiver(int uid, String name) {
        this.uid = uid;
        this.name = name;
    }
}
