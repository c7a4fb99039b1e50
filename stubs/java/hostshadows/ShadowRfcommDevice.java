package hostshadows;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBluetoothDevice;

import java.io.IOException;
import java.util.UUID;

/**
 * Stand-in for the part of Android's Bluetooth device that Robolectric leaves out: the insecure RFCOMM
 * socket (a serial port accessory, such as a speaker microphone's PTT channel) is the same socket that
 * Robolectric gives for the secure one, whose input a test feeds as the accessory. Named in
 * robolectric.properties.
 */
@Implements(BluetoothDevice.class)
public class ShadowRfcommDevice extends ShadowBluetoothDevice {

    @Implementation
    protected BluetoothSocket createInsecureRfcommSocketToServiceRecord(UUID uuid) throws IOException {
        return createRfcommSocketToServiceRecord(uuid);
    }
}
