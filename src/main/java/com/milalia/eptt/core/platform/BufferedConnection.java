/*
 * A Connection subtype that adds one boolean receive method taking a Frame array and an offset.
 */
package com.milalia.eptt.core.platform;

public abstract interface BufferedConnection
    extends Connection {

    public abstract boolean receive(Frame[] frames,
        int offset);
}
