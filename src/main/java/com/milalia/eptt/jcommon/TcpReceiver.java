/*
 * Runs the receiving side of one TcpConnection on its own thread. The thread takes the socket's
 * input stream, then loops: it finds the 0xfe 0xfe marker, reads a 16-bit length and that many
 * payload bytes, and passes each packet to the channel's listener. While still running, any read
 * error or end of stream is reported to the state tracker as a disconnect. After stop, the failure
 * caused by closing the socket is dropped quietly. The TcpSender starts this thread only after its
 * connect succeeds.
 */
package com.milalia.eptt.jcommon;

import static com.milalia.eptt.core.platform.DebugLogger.debug3;
import static com.milalia.eptt.core.platform.DebugLogger.debug4;
import static com.milalia.eptt.core.platform.DebugLogger.debug5;
import static com.milalia.eptt.core.platform.DebugLogger.debug6;
import static com.milalia.eptt.jcommon.TcpConnection.getLock;
import static com.milalia.eptt.jcommon.TcpConnection.getName;
import static com.milalia.eptt.jcommon.TcpConnection.getPriority;
import static com.milalia.eptt.jcommon.TcpConnection.getSocket;
import static com.milalia.eptt.jcommon.TcpConnection.getStateMonitor;
import static com.milalia.eptt.jcommon.TcpSocket.getInstanceId;
import static com.milalia.eptt.jcommon.TcpSocket.getListener;

import com.milalia.eptt.core.common.Packet;

import java.io.IOException;
import java.io.InputStream;

final class TcpReceiver implements Runnable {

    final TcpConnection connection;
    private InputStream is;
    /**
     * Volatile so that a stop from another thread is seen by the read loop and by the exception
     * handler.
     */
    private volatile boolean running;
    private final Thread thread;

    public TcpReceiver(TcpConnection aSocket, String name) {
        this.connection = aSocket;
        this.is = null;
        this.running = true;
        this.thread = new Thread(this, "TcpRx-" + name + getInstanceId(aSocket.channel));
    }

    public void start() {
        debug3(8, "TCP[", getName(connection), getInstanceId(connection.channel), "]: start receiver thread");
        thread.setPriority(getPriority(connection));
        thread.start();
    }

    public void stop() {
        debug3(8, "TCP[", getName(connection), getInstanceId(connection.channel), "]: Receiver.stop");
        // Only clears the flag. A read that is already blocked returns only when
        // TcpConnection.close closes the socket.
        running = false;
    }

    @Override
    public void run() {

        try {

            // Taking the lock keeps the socket from being cleared between the null check and
            // getInputStream. If the socket is null while still running, is stays null and the
            // first read throws, which is reported as a disconnect.
            synchronized (getLock(connection)) {
                if (running) {
                    if (getSocket(connection) != null) {
                        is = getSocket(connection).getInputStream();
                    }
                }
            }

            debug3(8, "TCP[", getName(connection), getInstanceId(connection.channel), "]: Enter receiver run loop");

            // Frame: 0xfe 0xfe, 2-byte big-endian length, payload
            while (running) {
                int b = -1;

                int i = -1;
                // Bytes before the first 0xfe are skipped. On failure, i is the count of bytes
                // skipped. Example: reading 0x01 and then end of stream logs 1.
                while (b != 0xfe) {
                    b = is.read();
                    i += 1;
                    if (b < 0) {
                        debug4(2, "TCP[", getName(connection), getInstanceId(connection.channel), "]: Read byte fail H1. Discards ", Integer.toString(i));
                        // End-of-stream
                        throw new IOException();
                    }
                }
                b = -1;
                i = -1;
                // The second search also skips non-0xfe bytes, so 0xfe 0x00 0xfe is accepted as a
                // header as well.
                while (b != 0xfe) {
                    b = is.read();
                    i += 1;
                    if (b < 0) {
                        debug4(2, "TCP[", getName(connection), getInstanceId(connection.channel), "]: Read byte fail H2. Discards ", Integer.toString(i));
                        // End-of-stream
                        throw new IOException();
                    }
                }


                int lenH = is.read();
                int lenL = is.read();
                if (lenH < 0 || lenL < 0) {
                    debug6(2, "TCP[", getName(connection), getInstanceId(connection.channel), "]: Read byte fail L: ", Integer.toString(lenH), ": ", Integer.toString(lenL));
                    // End-of-stream
                    throw new IOException();
                }

                // Big-endian length from 0 to 65535. Example: lenH 0x01 and lenL 0x2c give 256 +
                // 44 = 300. A zero length yields an empty packet, which is still passed on.
                int len = 256 * lenH + lenL;
                Packet packet = new Packet(len);
                packet.len = len;

                // The payload is read one byte at a time, so this blocks until all len bytes
                // arrive or the stream fails.
                for (int i1 = 0; i1 < packet.len; i1++) {
                    b = is.read();
                    if (b < 0) {
                        debug4(2, "TCP[", getName(connection), getInstanceId(connection.channel), "]: Read byte fail D", i1);
                        // End-of-stream
                        throw new IOException();
                    }
                    packet.data[i1] = (byte) b;
                }

                debug5(8, "TCP[", getName(connection), getInstanceId(connection.channel), "]: Got ", packet.len, " byte packet");
                // The listener is reached through the state tracker's channel, the channel that
                // owns both racing connections.
                getListener(getStateMonitor(connection).channel).send(packet);

            }

            debug3(8, "TCP[", getName(connection), getInstanceId(connection.channel), "]: Exiting TCP receiver thread");

        } catch (Exception e) {

            // Stopped on purpose: nothing to report
            if (!running) {
                return;
            }

            debug4(2, "TCP[", getName(connection),
                    getInstanceId(connection.channel), "]: Socket read failure: ", e.toString());

            // The exception text becomes the message that the tracker passes to the listener if it
            // decides the channel is down.
            getStateMonitor(connection).onSocketDisconnected(connection, e.toString());

        }

    }


}
