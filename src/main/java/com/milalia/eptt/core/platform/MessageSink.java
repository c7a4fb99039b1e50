/*
 * An outgoing sink that accepts Packets and text and can be flushed.
 */
package com.milalia.eptt.core.platform;

import com.milalia.eptt.core.common.Packet;

public interface MessageSink {
    void flush();

    void send(Packet packet);

    void sendText(String text);
}
