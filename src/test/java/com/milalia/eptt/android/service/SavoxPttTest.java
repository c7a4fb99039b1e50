package com.milalia.eptt.android.service;

import static com.milalia.eptt.android.service.ServiceIntents.P;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;

import java.io.File;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import pttserver.PttServer;

/**
 * With the account's PTT accessory set to a Bluetooth serial (SPP) one and a Savox speaker
 * microphone connected as the phone's headset, the service connects to its serial port; in a group call
 * the accessory's "+PTT=P" frame asks for the floor, which the stand-in server grants, and "+PTT=R"
 * releases it.
 */
@RunWith(RobolectricTestRunner.class)
public class SavoxPttTest {
    /**
     * One fixed address names both the connected headset device and the device whose socket is
     * fed.
     */
    private static final String ADDRESS = "00:11:22:33:44:55";

    @Test
    public void savoxPttFramesTalk() throws Exception {
        com.milalia.eptt.android.fragment.MainTabsTest.realTimeMicrophone();
        PttServer server = PttServer.start("12345", new File("stubs/directory.json"), 18080, 0, -1);
        try {
            // This is set before ServiceIntents provisions, so the configuration the service
            // fetches already carries this accessory setting for 101.
            server.setHeadsetType(101, 3);
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            BluetoothDevice mic = adapter.getRemoteDevice(ADDRESS);
            ((ShadowBluetoothDevice) Shadow.extract(mic)).setType(BluetoothDevice.DEVICE_TYPE_CLASSIC);
            BluetoothHeadset headset = Shadow.newInstanceOf(BluetoothHeadset.class);
            shadowOf(headset).addConnectedDevice(mic);
            // When the service asks the adapter for the HEADSET profile, it gets this proxy, whose
            // connected devices include the microphone.
            shadowOf(adapter).setProfileProxy(BluetoothProfile.HEADSET, headset);

            ServiceIntents service = new ServiceIntents();
            service.send(new Intent(P + "START_CALL").putExtra(P + "TO_GROUP", 5001));
            assertNotNull("the call starts", service.awaitBroadcast(P + "CALL_START"));
            // The feeder writes into the input stream of the shadow socket for this device and the
            // serial-port UUID, so each write arrives as bytes read from the accessory. It is
            // taken after the call starts, when a frame can ask for the floor.
            OutputStream accessory = shadowOf(mic.createRfcommSocketToServiceRecord(
                    UUID.fromString("00001101-0000-1000-8000-00805f9b34fb"))).getInputStreamFeeder();
            accessory.write("+PTT=P".getBytes(StandardCharsets.US_ASCII));
            // awaitBroadcast polls for about 30 seconds and returns null if the broadcast never
            // came, which fails the assertion.
            assertNotNull("the PTT frame asks for the floor", service.awaitBroadcast(P + "FLOOR_GRANTED"));
            accessory.write("+PTT=R".getBytes(StandardCharsets.US_ASCII));
            assertNotNull("its release sets the floor idle", service.awaitBroadcast(P + "FLOOR_IDLE"));
        } finally {
            server.stop();
        }
    }
}
