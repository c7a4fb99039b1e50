/*
 * Runs the connect and send side of one TcpConnection on its own thread. It creates an unconnected
 * Socket and publishes it under the connection lock. It then connects with TCP_NODELAY,
 * keep-alive, an optional traffic class and a 10 or 20 second timeout, starts the receiver, stores
 * the remote address in the platform and tells the state tracker. After that it waits on the
 * packet queue and writes each packet as 0xfe 0xfe, a 16-bit big-endian length and the payload,
 * the format TcpReceiver parses. enqueue may be called from any thread at any time. stop clears
 * the running flag and wakes the waiting loop.
 */
package com.milalia.eptt.jcommon;

import static com.milalia.eptt.core.platform.DebugLogger.debug0;
import static com.milalia.eptt.core.platform.DebugLogger.debug3;
import static com.milalia.eptt.core.platform.DebugLogger.debug4;
import static com.milalia.eptt.core.platform.DebugLogger.debug5;
import static com.milalia.eptt.core.platform.DebugLogger.exception;
import static com.milalia.eptt.jcommon.TcpConnection.getLock;
import static com.milalia.eptt.jcommon.TcpConnection.getName;
import static com.milalia.eptt.jcommon.TcpConnection.getPriority;
import static com.milalia.eptt.jcommon.TcpConnection.getReceiver;
import static com.milalia.eptt.jcommon.TcpConnection.getRemoteAddress;
import static com.milalia.eptt.jcommon.TcpConnection.getSocket;
import static com.milalia.eptt.jcommon.TcpConnection.getStateMonitor;
import static com.milalia.eptt.jcommon.TcpConnection.getTos;
import static com.milalia.eptt.jcommon.TcpConnection.setSocket;
import static com.milalia.eptt.jcommon.TcpSocket.getContext;
import static com.milalia.eptt.jcommon.TcpSocket.getInstanceId;

import com.milalia.eptt.core.common.Helpers;
import com.milalia.eptt.core.common.Packet;
import com.milalia.eptt.core.platform.Frame;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.util.Vector;

final class TcpSender implements Runnable {

    final TcpConnection connection;
    private OutputStream os;
    /**
     * Raw Vector of Packet objects. It is also the monitor that enqueue and the send loop use for
     * wait and notify.
     */
    private final Vector queue;
    private volatile boolean running;
    private final Thread thread;

    public TcpSender(TcpConnection connection, String name) {
        this.connection = connection;
        this.os = null;
        this.queue = new Vector();
        this.running = true;
        this.thread = new Thread(this, "TcpTx-" + name + getInstanceId(connection.channel));
    }

    public void start() {
        thread.setPriority(getPriority(connection));
        thread.start();
    }

    public void stop() {
        debug3(8, "TCP[", getName(connection), getInstanceId(connection.channel),
                "]: Sender.stop");
        running = false;
        // Waking the queue makes a sender waiting in queue.wait check running again and leave its
        // loop.
        synchronized (queue) {
            queue.notifyAll();
        }
    }

    public void run() {

        try {
            // The socket starts unconnected and is published first, so close on another thread can
            // reach it and abort the connect that follows.
            Socket created = new Socket();
            synchronized (getLock(connection)) {
                // If stop has already run, the new socket is closed rather than published, so
                // close never misses it.
                if (running) {
                    setSocket(connection, created);
                } else {
                    created.close();
                }
            }
        } catch (Exception e) {
            debug4(8, "TCP[", getName(connection), getInstanceId(connection.channel),
                    "]: SocketException: ", e.toString());
            setSocket(connection, null);

            getStateMonitor(connection).onSocketDisconnected(connection, e.toString());
            return;
        }

        try {
            debug4(8, "TCP[", getName(connection), getInstanceId(connection.channel),
                    "]: Connect to ", getRemoteAddress(connection));

            Socket s = null; // the (tmp) socket

            // The socket is copied under the lock but connected outside it. close can then take
            // the lock and close the socket during the connect, which makes connect throw.
            synchronized (getLock(connection)) {
                if (running) {
                    if (getSocket(connection) != null) {
                        s = getSocket(connection);
                    }
                }
            }

            // Nothing to connect when stopped or the socket is gone
            if (s != null) {
                s.setTcpNoDelay(true);
                s.setKeepAlive(true);

                // 0 means no traffic class is set. Values outside 1..255 are ignored.
                if (getTos(connection) > 0 & getTos(connection) < 256) {
                    debug4(8, "TCP[", getName(connection), getInstanceId(connection.channel),
                            "]: set TOS=", getTos(connection));
                    s.setTrafficClass(getTos(connection));
                }

                // Longer connect timeout when the host status is 20
                int timeout = getContext(connection.channel).getHostStatus() == 20 ?
                        20000 :
                        10000;
                // Blocks for at most the timeout: 20000 ms when the host status is 20, otherwise
                // 10000 ms. If close aborts it, running is false, so the catch below reports
                // nothing.
                s.connect(getRemoteAddress(connection), timeout);
            }

        } catch (Exception e) {

            debug4(8, "TCP[", getName(connection), getInstanceId(connection.channel),
                    "]: SocketException: ", e.toString());

            // The failed socket is closed and cleared, so isClosed is true when the state tracker
            // checks this connection from the other one.
            synchronized (getLock(connection)) {
                if (getSocket(connection) != null) {
                    try {
                        getSocket(connection).close();
                    } catch (IOException e1) {
                        // ignore
                    }
                    setSocket(connection, null);
                }
            }

            if (running) {
                getStateMonitor(connection).onSocketDisconnected(connection, e.toString());
            }
            return;
        }

        try {

            // Start the receiver now that we are actually connected.
            if (running) {
                // The receiver starts only after a successful connect, so its getInputStream sees
                // a connected socket.
                getReceiver(connection).start();
            }

            Frame remoteAddr = null;
            Frame localAddr = null;

            // The stream and both addresses come from one locked read, so they all belong to the
            // same socket.
            synchronized (getLock(connection)) {
                if (running) {
                    if (getSocket(connection) != null) {
                        os = getSocket(connection).getOutputStream();
                        remoteAddr = connection.getRemoteHostAddress();
                        localAddr = connection.getLocalHostAddress();
                    }
                }
            }

            if (running) {
                // Each connection that succeeds overwrites the platform's stored remote address.
                getContext(connection.channel).setIpBytes(remoteAddr.address);

                debug0(8, "TCP[" + getName(connection) + getInstanceId(connection.channel) + "]: connected from " + Helpers.toHexString(localAddr.address) + ":" + connection.getLocalPort() + " to " + Helpers.toHexString(remoteAddr.address) + ":" + connection.getRemotePort());

                // The tracker may close the other racing connection and flush the channel's
                // listener from this thread.
                getStateMonitor(connection).onSocketConnected(connection);
            }


            debug3(8, "TCP[", getName(connection), getInstanceId(connection.channel), "]: enter sender run loop");

            // The queue lock is held for the whole loop and released only inside wait. enqueue
            // therefore waits while a packet is being written.
            synchronized (queue) {

                while (running) {

                    while (queue.isEmpty() && running) {
                        try {
                            queue.wait();
                        } catch (InterruptedException e) {
                            // An interrupt ends the loop by clearing running, so the thread exits
                            // without reporting.
                            exception(e);
                            this.running = false;
                        }
                    }

                    debug5(64, "TCP[", getName(connection), getInstanceId(connection.channel), "]: Sender wake-up to send ", queue.size(), " items.");
                    while (running && !queue.isEmpty()) {

                        try {

                            Packet packet = (Packet) queue.firstElement();
                            // firstElement and then removeElement take the head of the queue, so
                            // packets go out in the order they were queued.
                            queue.removeElement(packet);

                            // Note if this fails, the loop moves on to the next packet!
                            int len = packet.len;
                            // Example: len 3 gives 7 bytes: fe fe 00 03 p0 p1 p2. The header keeps
                            // only the low 16 bits, so len must stay at or below 65535 to match
                            // the receiver.
                            byte[] data = new byte[len + 4];
                            data[0] = (byte) 0xfe;
                            data[1] = (byte) 0xfe;
                            data[2] = (byte) ((len >> 8) & 0xff);
                            data[3] = (byte) (len & 0xff);
                            System.arraycopy(packet.data, 0, data, 4, len);
                            os.write(data);

                        } catch (Exception e) {
                            debug3(2, "TCP[", getName(connection),
                                    getInstanceId(connection.channel), "]: ERROR_WRITE_FAILED");

                            if (running) {
                                // Each failed write is reported while running. The tracker decides
                                // whether it counts as the channel's disconnect.
                                getStateMonitor(connection).onSocketDisconnected(connection, e.toString());
                            }
                        }

                    }
                }

            }

            debug3(8, "TCP[", getName(connection), getInstanceId(connection.channel), "]: Exiting TCP sender thread");

        } catch (Exception e) {
            if (running) {
                // Handles failures after the connect, such as getOutputStream throwing. It closes
                // and clears the socket before reporting, so the other connection sees this one as
                // closed.
                exception(e);

                synchronized (getLock(connection)) {
                    if (getSocket(connection) != null) {
                        try {
                            getSocket(connection).close();
                        } catch (IOException e1) {
                            // ignore
                        }
                        setSocket(connection, null);
                    }
                }
                getStateMonitor(connection).onSocketDisconnected(connection, e.toString());
            }
        }

    }

    public void enqueue(Packet packet) {
        // Packets queued before the connection is up are written in order once the send loop
        // starts.
        debug4(64, "TCP[", getName(connection), getInstanceId(connection.channel), "]: queue sendPacket: ", packet.len);

        synchronized (queue) {
            queue.addElement(packet);
            queue.notifyAll();
        }
    }


}
