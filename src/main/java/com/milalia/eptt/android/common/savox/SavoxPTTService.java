/*
 * Keeps one RFCOMM connection to a Bluetooth device, as a state machine of disabled, connecting
 * and connected objects that each override the events they react to. start stores the address and
 * calls the current state's start. Only the disabled state acts on it, launching a
 * ConnectingThread that opens an insecure socket and reports success or failure back to whichever
 * state is then current. The connected state runs a ConnectedThread that posts every read to the
 * Handler and reports a lost connection, which starts a reconnect. setState is the one place
 * transitions happen, and it cancels the thread owned by the state being left.
 */
package com.milalia.eptt.android.common.savox;

import logging.Logger2;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milalia.eptt.core.platform.DebugLogger;
import com.milalia.eptt.jcommon.Debugger;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.UUID;

/**
 * This class does all the work for setting up and managing Bluetooth connections with other devices. Its logic also works with the Savox Speaker Mic.
 */
public class SavoxPTTService {
    private static final String TAG = "SPTTServ";

    /**
     * Service UUID passed to createInsecureRfcommSocketToServiceRecord to choose the service on
     * the remote device.
     */
    private static final UUID MY_UUID_INSECURE = UUID.fromString("00001101-0000-1000-8000-00805f9b34fb");

    /**
     * Limit on consecutive connect attempts. With 10, failures one through nine each wait one
     * second and retry; the tenth failure moves to DISABLED.
     */
    private static final int SPIN_COUNT_MAX = 10;

    // Member fields
    @Nullable private String address = null;
    @NonNull private String name = "Unknown";
    @Nullable private final BluetoothAdapter mAdapter;
    @NonNull private final DisabledState disabledState = new DisabledState();
    @NonNull private final ConnectingState connectingState = new ConnectingState();
    @NonNull private final ConnectedState connectedState = new ConnectedState();

    /**
     * Only setState reassigns this, always to one of the three state objects created with the
     * service.
     */
    @NonNull private BaseState currentState = disabledState;
    @NonNull private final Handler mHandler;

    /**
     * At most one of each thread is referenced. setState cancels and clears the thread belonging
     * to the state being left.
     */
    @Nullable private ConnectingThread mConnectingThread;
    @Nullable private ConnectedThread mConnectedThread;

    public enum State { DISABLED, CONNECTING, CONNECTED }

    public abstract class BaseState {
        private BaseState() {
        }

        public abstract State getState();

        /**
         * The default handlers ignore events that do not fit the current state. As a result, start
         * while connecting or connected does nothing.
         */
        public void start() {
        }

        /**
         * Stop from any state moves to DISABLED, and setState cancels the active thread on the
         * way.
         */
        public void stop() {
            setState(State.DISABLED);
        }

        /**
         * A socket that reaches a state other than ConnectingState, for example after stop, is
         * closed rather than used.
         */
        public void connected(@Nullable BluetoothSocket socket) {
            if (socket != null) {
                try {
                    socket.close();
                }
                catch (Exception e) {
                    // Just chill.
                }
            }
        }

        public void connectionFailed() {
        }

        public void connectionLost() {
        }
    }

    public final class DisabledState extends BaseState {
        private DisabledState() {
            super();
        }

        @Override
        @NonNull public State getState() {
            return State.DISABLED;
        }

        @Override
        public void start() {
            setState(State.CONNECTING);
            mConnectingThread = new ConnectingThread();
            mConnectingThread.start();
        }
    }

    public final class ConnectingState extends BaseState {
        private int spinCount = 0;

        private ConnectingState() {
            super();
        }

        @Override
        @NonNull public State getState() {
            return State.CONNECTING;
        }

        public void resetSpinCount() {
            spinCount = 0;
        }

        @Override
        public void connected(@NonNull BluetoothSocket socket) {
            Debugger.i(TAG, "connected to " + name + " (" + address + ")");

            // mConnectingThread is cleared before setState. Otherwise setState would cancel it,
            // and that cancel closes the socket that has just connected. The lock is the same
            // monitor setState holds.
            spinCount = 0;
            synchronized (SavoxPTTService.this) {
                mConnectingThread = null;
                setState(State.CONNECTED);

                mConnectedThread = new ConnectedThread(socket);
                mConnectedThread.start();
            }

            // The name is posted only after the reading thread has started.
            Message msg = mHandler.obtainMessage(SavoxPTT.MESSAGE_DEVICE_NAME);
            Bundle bundle = new Bundle();
            bundle.putString(SavoxPTT.DEVICE_NAME, name);
            msg.setData(bundle);
            mHandler.sendMessage(msg);
        }

        @Override
        public void connectionFailed() {
            // Retry the connection until the spin limit is reached
            spinCount++;
            Debugger.e(TAG, "Failed to connect to " + name + ". Spin=" + spinCount);
            // The one-second wait runs on the failing ConnectingThread, which then starts its
            // successor. The state is checked again after the sleep, so a stop during the wait
            // prevents the retry.
            if (spinCount < SPIN_COUNT_MAX) {
                try { Thread.sleep(1000); }
                catch (InterruptedException e) {
                }
                final BaseState currentState = SavoxPTTService.this.currentState;
                if (currentState.getState() == State.CONNECTING) {
                    mConnectingThread = new ConnectingThread();
                    mConnectingThread.start();
                }
            } else {
                Debugger.e(TAG, "Giving up connecting");
                // The thread is already ending, so it is dropped rather than cancelled by
                // setState.
                mConnectingThread = null;
                setState(State.DISABLED);
            }
        }
    }

    public final class ConnectedState extends BaseState {
        private ConnectedState() {
            super();
        }

        @Override
        @NonNull public State getState() {
            return State.CONNECTED;
        }

        @Override
        public void connectionLost() {
            // Re-connect
            Debugger.e(TAG, "Connection lost to " + name + ". Try again.");
            // The reading thread has already closed its socket and is exiting, so it is dropped
            // rather than cancelled. spinCount was zeroed on connect, so reconnecting gets the
            // full SPIN_COUNT_MAX attempts.
            mConnectedThread = null;
            setState(State.CONNECTING);
            // This sleep runs on the exiting ConnectedThread. The recheck skips the reconnect if
            // stop moved the service to DISABLED during the wait.
            try { Thread.sleep(1000); }
            catch (InterruptedException e) {
            }
            final BaseState currentState = SavoxPTTService.this.currentState;
            if (currentState.getState() == State.CONNECTING) {
                mConnectingThread = new ConnectingThread();
                mConnectingThread.start();
            }
        }
    }

    /**
     * Constructor.
     *
     * @param handler A Handler to send messages back to
     */
    public SavoxPTTService(@NonNull Handler handler) {
        mAdapter = BluetoothAdapter.getDefaultAdapter();
        mHandler = handler;
    }

    /**
     * Set the current state of the connection
     *
     * @param state The new connection state
     */
    private synchronized void setState(@NonNull State state) {
        // switch on the current state so we can clean up any state-specific objects
        switch(currentState.getState()) {
            // Cancelling closes the thread's socket, so a blocked connect or read ends with an
            // exception. The failure is then reported to whichever state is current, and
            // DisabledState ignores it.
            case CONNECTING:
                if (mConnectingThread != null) {
                    mConnectingThread.cancel();
                    mConnectingThread = null;
                }
                break;
            case CONNECTED:
                if (mConnectedThread != null) {
                    mConnectedThread.cancel();
                    mConnectedThread = null;
                }
                break;
            // Leaving DISABLED clears the retry count, so every start from DISABLED gets the full
            // number of attempts.
            case DISABLED:
                connectingState.resetSpinCount();
                break;
        }
        switch (state) {
            case DISABLED:
                currentState = disabledState;
                break;
            case CONNECTING:
                currentState = connectingState;
                break;
            case CONNECTED:
                currentState = connectedState;
                break;
        }
    }

    /**
     * Start the ConnectingThread to initiate a connection to a remote device.
     */
    public void start(@NonNull String newAddress) {
        // The address is stored before the state acts because ConnectingThread reads it when it
        // runs. While connecting or connected, the new address is only used on the next connect
        // attempt.
        Logger2.log("start to ", newAddress, TAG);
        address = newAddress;
        currentState.start();
    }

    /**
     * Stop all threads
     */
    public void stop() {
        currentState.stop();
    }

    /**
     * This thread runs during a connection with a remote device. It handles all incoming transmissions.
     */
    public class ConnectedThread extends Thread {
        private final BluetoothSocket mmSocket;
        @Nullable private InputStream mmInStream = null;

        public ConnectedThread(@NonNull BluetoothSocket socket) {
            mmSocket = socket;
        }

        @Override @SuppressWarnings("CatchMayIgnoreException")
        public void run() {
            // One buffer is reused. It is zeroed before each read and cloned for each message, so
            // each message owns its bytes and leftovers from a longer earlier read never appear in
            // a shorter one.
            final byte[] buffer = new byte[1024];
            try {
                mmInStream = mmSocket.getInputStream();
            }
            catch (Exception e) {
                Debugger.e(TAG, "Failed to get socket input stream for Savox");
                DebugLogger.exception(e);
                try {
                    if (mmSocket != null) mmSocket.close();
                }
                catch (Exception ee) {
                    // Just chill.
                }
                // A failed stream setup is treated like a lost connection, so ConnectedState
                // starts a reconnect.
                currentState.connectionLost();
                return;
            }
            Debugger.i(TAG, "start connected run loop");

            // Read command from InputStream
            while (true) {
                try {
                    Arrays.fill(buffer, (byte) 0);
                    // A return of -1 means the stream ended. It is turned into an IOException so
                    // that it takes the same close-and-reconnect path as a read error. Each read
                    // becomes one message, however many bytes it returned.
                    if (mmInStream.read(buffer) < 0) {
                        throw new IOException("End of stream");
                    }
                    // Send received bytes to the handler
                    Message msg = mHandler.obtainMessage(SavoxPTT.MESSAGE_READ);
                    Bundle bundle = new Bundle();
                    bundle.putByteArray(SavoxPTT.MESSAGE_DATA, buffer.clone());
                    msg.setData(bundle);
                    mHandler.sendMessage(msg);
                }
                catch (IOException e) {
                    DebugLogger.exception(e);
                    try {
                        mmInStream.close();
                    }
                    catch (Exception ex) {
                        // just chill
                    }
                    try {
                        mmSocket.close();
                    }
                    catch (Exception ex) {
                        // just chill
                    }
                    currentState.connectionLost();
                    break;
                }
            }
        }

        /**
         * Called from setState on another thread. Closing the stream and socket makes the blocked
         * read throw, which ends the run loop.
         */
        public void cancel() {
            try {
                if (mmInStream != null) {
                    mmInStream.close();
                }
            }
            catch (Exception e) {
            }
            try {
                if (mmSocket != null) {
                    mmSocket.close();
                }
            }
            catch (Exception e) {
            }
        }
    }

    /**
     * This thread runs while attempting to make an outgoing connection
     * with a device. It runs straight through; the connection either
     * succeeds or fails.
     */
    public class ConnectingThread extends Thread {
        @Nullable private BluetoothSocket mmSocket = null;

        private ConnectingThread() {
        }

        /**
         * Closing the socket aborts a blocking connect, which then takes the failure path.
         */
        public void cancel() {
            try {
                if (mmSocket != null) {
                    mmSocket.close();
                }
            }
            catch (IOException e) {
            }
        }

        @Override @SuppressLint("MissingPermission") @SuppressWarnings("CatchMayIgnoreException")
        public void run() {
            Debugger.i(TAG, "connecting start to " + address);
            setName("SavoxConnectThread");

            // Discovery is cancelled first because an ongoing discovery slows RFCOMM connects. Any
            // exception in this block, including an invalid address, counts as one failed attempt.
            try {
                // Cancel any discovery
                mAdapter.cancelDiscovery();
                final BluetoothDevice device = mAdapter.getRemoteDevice(address);
                // The resolved name replaces the default. It is used in the logs and in the
                // MESSAGE_DEVICE_NAME message.
                name = device.getName();

                Debugger.i(TAG, "Got device " + name);
                mmSocket = device.createInsecureRfcommSocketToServiceRecord(MY_UUID_INSECURE);
                mmSocket.connect();
            }
            catch (Exception e) {
                Debugger.e(TAG, "Failed to connect to Savox");
                DebugLogger.exception(e);
                try {
                    if (mmSocket != null) mmSocket.close();
                }
                catch (Exception ee) {
                }
                currentState.connectionFailed();
                return;
            }
            // Success is reported to the state current at this moment. If that is no longer
            // ConnectingState, the base handler closes the socket.
            currentState.connected(mmSocket);
        }
    }
}
