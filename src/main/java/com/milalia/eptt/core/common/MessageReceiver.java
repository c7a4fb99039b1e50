package com.milalia.eptt.core.common;

/** A receiver of an outgoing message. */
public class MessageReceiver {
    public int uid;
}
