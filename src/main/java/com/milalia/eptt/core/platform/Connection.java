/*
 * Declares a connection over Packet and Frame types: Packet sending, input and output Frame
 * getters, a MessageSink listener, a timeout, state and available counts, and close.
 */
package com.milalia.eptt.core.platform;

import com.milalia.eptt.core.common.Packet;

public interface Connection {
    Frame getInputBuffer();

    void setTimeout(int ms);

    void setListener(MessageSink sink);

    boolean send(Packet packet);

    int getState();

    int getAvailable();

    void close();

    Frame getOutputBuffer();
}
