/*
 * Sends UDP datagrams over two UdpChannel instances, A and B, which share one UdpEventHandler. The
 * connect call chosen decides which channels are enabled. A DNS connect commits to A at once. An
 * address connect always enables A, and also enables B when the first argument is 0 and the
 * parent's host status is not 20. Until an active channel is set, send queues each packet on every
 * enabled channel; after that, send uses only the active one. The query methods read A before B
 * while holding the instance lock, and static accessors expose the private state.
 */
package com.milalia.eptt.jcommon;

import com.milalia.eptt.core.common.Packet;
import com.milalia.eptt.core.platform.DatagramConnection;
import com.milalia.eptt.core.platform.DebugLogger;
import com.milalia.eptt.core.platform.Frame;
import com.milalia.eptt.core.platform.MessageSink;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.HashMap;

/**
 * A UDP datagram transport that can send over two sockets, A and B.
 * Once an active socket has been chosen, only that one is used.
 */
public class DualSocketTransport implements DatagramConnection {
	private static final HashMap registry = new HashMap(2);
	/**
	 * This counter is shared by all instances. Each constructor takes the current value as its id
	 * and then increments it, so ids run 0, 1, 2 in creation order.
	 */
	private static int nextInstanceId;
	private final int id;

	private final NetworkPlatform parent;
	private final UdpChannel socketA;
	private final UdpChannel socketB;
	/**
	 * Once this is non-null, send writes only to this channel and ignores the disabled flags. Null
	 * means no channel has been chosen yet.
	 */
	private UdpChannel activeSocket;
	private MessageSink callback = null;
	/**
	 * The disabled flags affect send only while no active channel is set. Both start as false.
	 */
	private boolean aDisabled = false;
	private boolean bDisabled = false;

	/**
	 * The query methods and close hold this lock, and getLock hands it to other code.
	 */
	private final Object lock = new Object();

	public DualSocketTransport(NetworkPlatform networkTransport) {
		parent = networkTransport;
		id = nextInstanceId++;
		socketA = new UdpChannel(this, "A");
		socketB = new UdpChannel(this, "B");
		// A single handler instance serves both channels.
		UdpEventHandler eventHandler = new UdpEventHandler(this, 0);
		socketA.setHandler(eventHandler);
		socketB.setHandler(eventHandler);
	}

	/**
	 * Returns the remote port of the first connected channel, A before B, or 0 when neither is
	 * connected (as TcpSocket does for its sockets).
	 */
	@Override
	public final int getAvailable() {
		synchronized (lock) {
			if (socketA.isConnected()) {
				return UdpChannel.getPort(socketA);
			}
			if (socketB.isConnected()) {
				return UdpChannel.getPort(socketB);
			}
			return 0;
		}
	}

	/**
	 * Returns the local address of the first connected channel that has one, A before B, or null.
	 */
	@Override
	public final Frame getOutputBuffer() {
		synchronized (lock) {
			Frame local = localAddressOf(socketA);
			return local != null ? local : localAddressOf(socketB);
		}
	}

	private static Frame localAddressOf(UdpChannel channel) {
		java.net.DatagramSocket socket = UdpChannel.getSocket(channel);
		if (socket == null || !socket.isConnected() || socket.getLocalAddress() == null) {
			return null;
		}
		InetAddress localAddr = socket.getLocalAddress();
		Frame addr = new Frame();
		addr.family = (localAddr instanceof java.net.Inet6Address) ? 1 : 0;
		addr.address = localAddr.getAddress();
		return addr;
	}

	@Override
	public final void close() {
		synchronized (lock) {
			DebugLogger.debug2(8,
					"UDP[", id, "]: close");
			callback = null;
			activeSocket = null;
			aDisabled = true;
			UdpChannel socketA = this.socketA;
			if (socketA != null) {
				socketA.close();
			}
			bDisabled = true;
			UdpChannel socketB = this.socketB;
			if (socketB != null) {
				socketB.close();
			}
		}
	}

	@Override
	public final int getState() {
		synchronized (lock) {
			UdpChannel socketA = this.socketA;
			if (socketA != null && socketA.isConnected()) {
				return this.socketA.getLocalPort();
			}
			UdpChannel socketB = this.socketB;
			if (socketB != null && socketB.isConnected()) {
				return this.socketB.getLocalPort();
			}
			return 0;
		}
	}

	@Override
	public final void setListener(MessageSink messageSink) {
		callback = messageSink;
	}

	@Override
	public final void setTimeout(int tos) {
		// The same traffic class value is applied to both channels, whether or not they are
		// connected.
		socketA.setTrafficClass(tos);
		socketB.setTrafficClass(tos);
	}

	/**
	 * Commits to channel A at once by making it the active channel and disabling B, so every later
	 * send goes to A alone.
	 */
	public final void connectByName(int portNumber, String serverName) {
		DebugLogger.debug5(8, "UDP[", id,
				"]: connect socket by DNS to ", DebugLogger.beSensitive(serverName), ":", portNumber);
		aDisabled = false;
		bDisabled = true;
		activeSocket = socketA;
		socketA.connect(portNumber, serverName);
	}

	public final boolean connectByAddress(int portNumber, byte[] rawAddress, int port) {
		InetAddress addressObject;
		// getByAddress rejects a raw address of illegal length. In that case both channels are
		// disabled and the method returns false without connecting either one.
		try {
			addressObject = InetAddress.getByAddress(rawAddress);
		} catch (UnknownHostException exception) {
			DebugLogger.debug3(1,
					"UDP[", id, "]: connect failed: ", exception.toString());
			exception.printStackTrace();
			aDisabled = true;
			bDisabled = true;
			return false;
		}

		// socket B is only used when the first argument is 0 and the host status is not 20
		if (portNumber == 0) {
			// When this condition fails, B's flag keeps its earlier value. activeSocket is never
			// touched here, so a channel chosen earlier stays active.
			if (parent.getHostStatus() != 20) {
				bDisabled = false;
				socketB.connectFakeIPv6(addressObject, port);
			}
		}
		aDisabled = false;
		// A is connected in every successful call, and after B when B is used.
		socketA.connect(addressObject, port);
		return true;
	}

	@Override
	public final boolean send(Packet packet) {
		boolean sentOnOne;
		// The field is read once into a local so that the null check and the send use the same
		// value.
		UdpChannel activeSocket = this.activeSocket;
		if (activeSocket != null) {
			activeSocket.send(packet);
			return true;
		}

		boolean sentOnALast = false;

		// With no active channel, the packet is queued on each enabled channel, A then B. The
		// result is true when at least one channel took the packet and false when both are
		// disabled.
		if (!aDisabled) {
			DebugLogger.debug4(64,
					"UDP[", id, "]: Queue for send ", packet.len, " byte packet on socket A");
			socketA.send(packet);
			sentOnALast = true;
		}

		if (!bDisabled) {
			DebugLogger.debug4(64,
					"UDP[", id, "]: Queue for send ", packet.len, " byte packet on socket B");
			sentOnOne = sentOnALast | true;
			socketB.send(packet);

		} else {
			sentOnOne = sentOnALast;
		}

		return sentOnOne;
	}

	@Override
	public final Frame getInputBuffer() {
		synchronized (lock) {
			UdpChannel socketA = this.socketA;
			if (socketA != null && socketA.isConnected()) {
				Frame peer = this.socketA.getPeerEndpoint();
				if (peer != null) {
					return peer;
				}
			}
			UdpChannel socketB = this.socketB;
			if (socketB != null && socketB.isConnected()) {
				Frame peer = this.socketB.getPeerEndpoint();
				if (peer != null) {
					return peer;
				}
				return null;
			}
			return null;
		}
	}

	/**
	 * These are static accessors over the private fields. The disable setters can only set their
	 * flag; only the connect methods clear the flags.
	 */
	public static int getId(DualSocketTransport inst) {
		return inst.id;
	}

	public static NetworkPlatform getParent(DualSocketTransport inst) {
		return inst.parent;
	}

	public static UdpChannel getSocketA(DualSocketTransport inst) {
		return inst.socketA;
	}

	public static UdpChannel getSocketB(DualSocketTransport inst) {
		return inst.socketB;
	}

	public static MessageSink getCallback(DualSocketTransport inst) {
		return inst.callback;
	}

	/**
	 * Setting a channel here makes send use only that channel. Passing null returns send to the
	 * path that checks the flags.
	 */
	public static void setActiveSocket(DualSocketTransport inst, UdpChannel datagramSocket) {
		inst.activeSocket = datagramSocket;
	}

	public static UdpChannel getActiveSocket(DualSocketTransport inst) {
		return inst.activeSocket;
	}

	public static boolean isADisabled(DualSocketTransport inst) {
		return inst.aDisabled;
	}

	public static void setADisabled(DualSocketTransport inst) {
		inst.aDisabled = true;
	}

	public static boolean isBDisabled(DualSocketTransport inst) {
		return inst.bDisabled;
	}

	public static void setBDisabled(DualSocketTransport inst) {
		inst.bDisabled = true;
	}

	public static void clearRegistry() {
		registry.clear();
	}

	public static HashMap getRegistry() {
		return registry;
	}

	public static Object getLock(DualSocketTransport inst) {
		return inst.lock;
	}
}
