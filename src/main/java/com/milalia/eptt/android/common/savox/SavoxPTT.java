/*
 * Connects to a Savox Bluetooth accessory and turns its raw serial reports into PTT, emergency and
 * other-event callbacks. setContext must be called before start. start checks Bluetooth
 * permissions, creates a single SavoxPTTService bound to the nested handler on first use, and asks
 * it to connect to the given address; stop forwards to that service. The service posts
 * MESSAGE_READ and MESSAGE_DEVICE_NAME messages to SavoxPttHandler. The handler tests fixed byte
 * positions of each read and calls whichever listeners are registered, keeping press state so that
 * repeated reports fire a callback only once.
 */
package com.milalia.eptt.android.common.savox;

import util.AlertUtils;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milalia.eptt.android.common.EmergencyListener;
import com.milalia.eptt.android.common.ManagedService;
import com.milalia.eptt.android.common.OtherEventListener;
import com.milalia.eptt.android.common.PttListener;
import com.milalia.eptt.android.common.SelectorEvent;
import com.milalia.eptt.android.service.EventForwarder;
import com.milalia.eptt.core.platform.DebugLogger;
import com.milalia.eptt.jcommon.Debugger;

public class SavoxPTT implements ManagedService {
    private static final String TAG = "SPTT";

    // Message types sent from the SavoxPTTService Handler
    static final String DEVICE_NAME = "device_name";
    /**
     * Message.what codes and Bundle keys shared with SavoxPTTService. Both sides must agree on
     * these values for reads and names to arrive.
     */
    static final int MESSAGE_READ = 1;
    static final int MESSAGE_DEVICE_NAME = 2;
    static final String MESSAGE_DATA = "mesg_data";

    @Nullable private String mConnectedDeviceName = null;
    @Nullable private SavoxPTTService mPTTService = null;
    /**
     * Built with the instance, so the Handler binds to the Looper of the thread that constructs
     * SavoxPTT, and that thread must have one. Messages posted from the service's threads are
     * handled there.
     */
    @NonNull private final SavoxPttHandler mHandler = new SavoxPttHandler(this);
    /**
     * Null when the device has no Bluetooth. In that case start still creates the service but
     * never asks it to connect.
     */
    @Nullable private final BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

    @Nullable private Context context = null;
    @Nullable private PttListener pttListener = null;
    @Nullable private EmergencyListener emergencyListener = null;
    @Nullable private OtherEventListener otherEventListener = null;

    public SavoxPTT() {
        if (mBluetoothAdapter == null) {
            Debugger.e(TAG, "Bluetooth is not available");
        }
    }

    /**
     * Accepts any hardware string; the argument is not examined.
     */
    public boolean isDeviceSupported(String hardware) {
        return true;
    }

    @Override
    public boolean hasPttButton() {
        return true;
    }

    @Override
    public boolean hasEmergencyButton() {
        return true;
    }

    @Override
    public boolean hasEmergencyAction() {
        return false;
    }

    @Override
    public boolean hasOtherEvents() {
        return true;
    }

    @Override
    public boolean debounceEvents() {
        // We have built-in debouncing.
        return false;
    }

    @Override
    public void registerPttListener(@NonNull PttListener listener) {
        pttListener = listener;
    }

    @Override
    public void registerEmergencyListener(@NonNull EmergencyListener listener) {
        emergencyListener = listener;
    }

    /**
     * The listener is not stored, which matches hasEmergencyAction returning false.
     */
    @Override
    public void registerEmergencyActionListener(@NonNull SelectorEvent listener) {
    }

    @Override
    public void registerOtherEventListener(@NonNull OtherEventListener listener) {
        otherEventListener = listener;
    }

    @Override
    public void setContext(@NonNull Context context) {
        this.context = context;
    }

    @Override
    public void start(@NonNull String address) {
        // Permission checks need a Context, so start does nothing until setContext has supplied
        // one.
        if (context == null) {
            Debugger.e(TAG, "No context!");
            return;
        }

        // Skip if missing permissions.
        Context context = this.context;
        boolean permissionsOk = true;
        if (!AlertUtils.hasBluetoothConnectPermission(context)) { permissionsOk = false; }
        // BLUETOOTH_SCAN is checked only above API level R. On R and below, only the connect check
        // applies.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R &&
                !AlertUtils.hasPermission(context, Manifest.permission.BLUETOOTH_SCAN)) {
            // scan is needed on android 12/S and up
            permissionsOk = false;
        }
        if (!permissionsOk) {
            Debugger.w(TAG, "Skip start: no BLUETOOTH_CONNECT or BLUETOOTH_SCAN permission");
            return;
        }

        // Repeated start calls reuse the existing service. The handler and its press flags
        // therefore persist across stop and start.
        if (mPTTService == null) {
            Debugger.i(TAG, "Create Savox PTT service");
            mPTTService = new SavoxPTTService(mHandler);
        }

        if (null != mBluetoothAdapter) {
            mPTTService.start(address);
        }
    }

    @Override
    public void stop() {
        // Does nothing if start never created the service. The service object is kept and is
        // restarted by a later start.
        if (mPTTService != null) {
            Debugger.i(TAG, "Stop Savox PTT Service");
            mPTTService.stop();
        }
    }

    // The Handler that gets information back from the SavoxPTTService
    public static final class SavoxPttHandler extends Handler {
        /**
         * Back reference used to read the listener fields and store the device name. The fields
         * are read when each message is handled, so listeners registered after start still take
         * effect.
         */
        @NonNull private final SavoxPTT savoxPtt;

        /**
         * The press flags make callbacks edge-triggered. A second press report without a release
         * is ignored, as is a release without an earlier press.
         */
        private boolean pttPressed = false;
        private boolean emergencyPressed = false;

        public SavoxPttHandler(@NonNull SavoxPTT reference) {
            savoxPtt = reference;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_READ:
                    // The service posts a clone of its whole 1024-byte read buffer, zeroed before
                    // each read. The fixed indices below are therefore in range, and bytes past
                    // the data actually read are zero.
                    final byte[] readBuf = msg.getData().getByteArray(MESSAGE_DATA);
                    if (readBuf == null) {
                        break;
                    }
                    // Caps the hex dump at 8 bytes. With buffers from SavoxPTTService this is
                    // always 8, so the dataLen >= 8 guards further down always pass.
                    int dataLen = readBuf.length;
                    if (dataLen > 8) {
                        dataLen = 8;
                    }
                    Debugger.i(TAG, "PTT data=" + DebugLogger.hexDump(readBuf, 0, dataLen));
                    if (savoxPtt.pttListener != null) {
                        // Two report layouts are accepted. One keeps the press or release value
                        // right after the marker at index 4, in index 5; the other keeps it one
                        // byte later, in index 6.
                        if (((readBuf[4] == 61 && readBuf[5] == 80) || (readBuf[4] == 83 && readBuf[6] == 80))) {
                            // PTT PRESSED
                            if (!pttPressed) {
                                pttPressed = true;
                                savoxPtt.pttListener.onPttPressed();
                            }
                        } else if (((readBuf[4] == 61 && readBuf[5] == 82) || (readBuf[4] == 83 && readBuf[6] == 82))) {
                            // PTT RELEASED
                            if (pttPressed) {
                                pttPressed = false;
                                savoxPtt.pttListener.onPttReleased();
                            }
                        }
                    }

                    if (savoxPtt.emergencyListener != null) {
                        // An emergency report is recognised either at index 4 or at indices 1 and
                        // 5. Press or release is always taken from index 6.
                        if (((readBuf[4] == 69) || (readBuf[1] == 69 && readBuf[5] == 61))
                                && readBuf[6] == 80) {
                            // PRESSED
                            if (!emergencyPressed) {
                                emergencyPressed = true;
                                savoxPtt.emergencyListener.onEmergencyStart();
                            }
                        } else if (((readBuf[4] == 69) || (readBuf[1] == 69 && readBuf[5] == 61))
                                && readBuf[6] == 82) {
                            // RELEASED
                            if (emergencyPressed) {
                                emergencyPressed = false;
                                savoxPtt.emergencyListener.onEmergencyEnd();
                            }
                        }
                    }
                    // Forwards code 10 or 11. registerOtherEventListener must be given an
                    // EventForwarder, because the listener is cast before the call.
                    if (savoxPtt.otherEventListener != null) {
                        // "UP=R"
                        if (dataLen >= 8 && ((readBuf[4] == 85 && readBuf[5] == 80 && readBuf[6] == 61 && readBuf[7] == 82) ||
                                (readBuf[4] == 66 && readBuf[5] == 50 && readBuf[6] == 61 && readBuf[7] == 80))) {
                            ((EventForwarder)savoxPtt.otherEventListener).onOtherEventFired(10);
                        // "DN=R"
                        } else if (dataLen >= 8 && ((readBuf[4] == 68 && readBuf[5] == 78 && readBuf[6] == 61 && readBuf[7] == 82) ||
                                (readBuf[4] == 66 && readBuf[5] == 49 && readBuf[6] == 61 && readBuf[7] == 80))) {
                            ((EventForwarder)savoxPtt.otherEventListener).onOtherEventFired(11);
                        }
                    }
                    break;

                case MESSAGE_DEVICE_NAME:
                    // Records the name the service reports after connecting; it is only logged.
                    savoxPtt.mConnectedDeviceName = msg.getData().getString(DEVICE_NAME);
                    Debugger.i(TAG, "Connected to " + savoxPtt.mConnectedDeviceName);
                    break;
            }
        }
    }
}
