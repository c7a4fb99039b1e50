/*
 * Abstract base for message list states; it holds no data and is built only through its public
 * marker constructor.
 */
package com.milalia.eptt.android.messaging;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public abstract class MessageListState {
    public MessageListState(DefaultConstructorMarker marker) {
        this();
    }

    private MessageListState() {}
}
