/*
 * Builds a BLE PTT button from Robolectric's Bluetooth shadows and runs the app against it. A
 * canned scan result fills the settings screen's scan list, a hand-made GATT service answers
 * discovery, and notify pushes press and release values through the app's GATT callback. The
 * checks use the service's broadcasts (CALL_START, FLOOR_GRANTED, FLOOR_IDLE) and the CCC
 * descriptor values the app writes. The scan result is registered before the screen opens, and the
 * GATT service is installed before the connection change is simulated.
 */
package com.milalia.eptt.android.service;

import static com.milalia.eptt.android.fragment.MainTabsTest.find;
import static com.milalia.eptt.android.fragment.MainTabsTest.launchRegistered;
import static com.milalia.eptt.android.service.ServiceIntents.P;
import static com.milalia.eptt.android.service.ServiceIntents.sent;
import static com.milalia.eptt.android.service.ServiceIntents.waitFor;
import static com.milalia.eptt.android.settings.DrawerJobs.openDrawerItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.milalia.eptt.android.common.ESChatBleButton;
import com.milalia.eptt.android.fragment.PTTButtonSettingFragment;
import com.milalia.eptt.android.settings.SettingsFragment;
import com.milalia.eptt.android.settings.DrawerJobs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import pttserver.PttServer;

/**
 * With the account's PTT accessory set to a BLE button, the PTT button settings screen scans
 * and lists an advertising button; a tap on its row pairs it (the service connects, finds the button's
 * service and listens to its PTT characteristic). In a group call its press asks for the floor, which
 * the stand-in server grants, and its release sets the floor idle.
 */
@RunWith(RobolectricTestRunner.class)
public class BleButtonPttTest {
    private static final String ADDRESS = "C0:11:22:33:44:55";
    private static final String NAME = "PTT-Z1";
    /**
     * The standard Bluetooth Client Characteristic Configuration descriptor; the app writes it to
     * turn a characteristic's notifications on or off, and notifying reads that value back.
     */
    private static final UUID CCC = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    @Test
    public void settingsScreenPairsBleButtonThatTalks() throws Exception {
        com.milalia.eptt.android.fragment.MainTabsTest.realTimeMicrophone();
        PttServer server = PttServer.start("12345", new File("stubs/directory.json"), 18080, 0, -1);
        try {
            // Set on the server before the app registers, so the account comes up with the
            // accessory type that the settings screen scans for.
            server.setHeadsetType(101, 4);
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            shadowOf(adapter).setEnabled(true);
            BluetoothDevice button = adapter.getRemoteDevice(ADDRESS);
            ShadowBluetoothDevice buttonShadow = Shadow.extract(button);
            buttonShadow.setName(NAME);
            // Added before the screen opens, so the scan the screen starts returns this one
            // button, with RSSI -50 and timestamp 0.
            shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(button, advertisement(), -50, 0L));

            FragmentActivity activity = launchRegistered();
            openDrawerItem(activity, com.renvetro.eptt.android.R.id.nav_settings);
            SettingsFragment settings = find(activity.getSupportFragmentManager(), SettingsFragment.class);
            // The preference click navigates to the PTT button screen; idling the main looper lets
            // that fragment transaction finish before find looks for the screen.
            settings.findPreference("pttButton").performClick();
            ShadowLooper.idleMainLooper();
            PTTButtonSettingFragment screen = find(activity.getSupportFragmentManager(), PTTButtonSettingFragment.class);
            RecyclerView list = screen.binding.rvBleScanList;
            waitFor(() -> list.getChildCount() > 0);
            // Exactly one row is expected, since the shadow scanner holds a single scan result.
            assertEquals("the screen lists the advertising button", 1, list.getChildCount());
            list.getChildAt(0).performClick();

            // The row's click leads to a GATT connection on this device; the shadow records each
            // GATT it hands out, so the first one is the app's.
            waitFor(() -> !buttonShadow.getBluetoothGatts().isEmpty());
            BluetoothGatt gatt = buttonShadow.getBluetoothGatts().get(0);
            // The service is installed before the connection change below, so it is already in
            // place when the app discovers services after connecting.
            BluetoothGattCharacteristic ptt = serve(gatt);
            buttonShadow.simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
            // The press is sent only after the app has stored its notification subscription;
            // before that, no listener would receive the notify.
            waitFor(() -> DrawerJobs.core().bleButton.pttNotificationSubscription != null);

            Application app = RuntimeEnvironment.getApplication();
            // User 102 starts a call to group 5001; the press waits for CALL_START so that the
            // floor request is made inside that group call.
            server.callFrom(102, 5001);
            waitFor(() -> sent(app, P + "CALL_START"));
            // State 1 sets bit 0, which means pressed.
            notify(gatt, ptt, 1);
            waitFor(() -> sent(app, P + "FLOOR_GRANTED"));
            assertTrue("the button's press asks for the floor", sent(app, P + "FLOOR_GRANTED"));
            // State 0 clears bit 0, which means released.
            notify(gatt, ptt, 0);
            waitFor(() -> sent(app, P + "FLOOR_IDLE"));
            assertTrue("its release sets the floor idle", sent(app, P + "FLOOR_IDLE"));

            // the button also notifies on its emergency characteristic; disposing the manager's
            // notification subscription, as a new registration or a disconnect does, stops both
            BluetoothGattCharacteristic emergency = gatt.getService(ESChatBleButton.ES_CHAT_SERVICE_UUID)
                    .getCharacteristic(ESChatBleButton.EMERGENCY_CHARACTERISTIC_UUID);
            DrawerJobs.core().bleButton.pttNotificationSubscription.dispose();
            // Waits until the app has written zero, or nothing, to both CCC descriptors.
            waitFor(() -> !notifying(ptt) && !notifying(emergency));
            assertTrue("both notifications are turned off", !notifying(ptt) && !notifying(emergency));
        } finally {
            server.stop();
        }
    }

    /** The button's GATT service: its PTT and emergency characteristics, which notify; returns the PTT one. */
    private static BluetoothGattCharacteristic serve(BluetoothGatt gatt) {
        BluetoothGattService service = new BluetoothGattService(ESChatBleButton.ES_CHAT_SERVICE_UUID,
                BluetoothGattService.SERVICE_TYPE_PRIMARY);
        ShadowBluetoothGatt shadow = Shadow.extract(gatt);
        // Each characteristic gets the notify property and a writable CCC descriptor;
        // allowCharacteristicNotification lets the shadow accept the app's request to enable
        // notifications on it.
        for (UUID uuid : new UUID[] {ESChatBleButton.EMERGENCY_CHARACTERISTIC_UUID, ESChatBleButton.PTT_CHARACTERISTIC_UUID}) {
            BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(uuid,
                    BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
            characteristic.addDescriptor(new BluetoothGattDescriptor(CCC, BluetoothGattDescriptor.PERMISSION_WRITE));
            service.addCharacteristic(characteristic);
            shadow.allowCharacteristicNotification(characteristic);
        }
        // After this call, service discovery on this GATT reports the service.
        shadow.addDiscoverableService(service);
        // Returns the instance held by the service, so notify and notifying act on the same object
        // the app sees.
        return service.getCharacteristic(ESChatBleButton.PTT_CHARACTERISTIC_UUID);
    }

    /** Whether the client has notifications on: the value it last wrote to the characteristic's CCC descriptor. */
    private static boolean notifying(BluetoothGattCharacteristic characteristic) {
        // getValue is null until the app writes the descriptor, and a first byte of 0 means off,
        // so both null and zero read as not notifying.
        byte[] value = characteristic.getDescriptor(CCC).getValue();
        return value != null && value.length > 0 && value[0] != 0;
    }

    /** The button notifies its PTT state (bit 0 pressed), as the Bluetooth stack delivers it. */
    private static void notify(BluetoothGatt gatt, BluetoothGattCharacteristic ptt, int state) {
        // The value is also set on the characteristic, for code that reads getValue instead of the
        // callback argument.
        byte[] value = {(byte) state};
        ptt.setValue(value);
        ((ShadowBluetoothGatt) Shadow.extract(gatt)).getGattCallback().onCharacteristicChanged(gatt, ptt, value);
    }

    /** The button's advertisement: its service UUID and its name. */
    private static ScanRecord advertisement() {
        byte[] name = NAME.getBytes(StandardCharsets.US_ASCII);
        // Size is 18 bytes for the UUID structure (length, type, 16 UUID bytes) plus 2 for the
        // name structure's length and type, plus the name: for PTT-Z1 that is 18 + 2 + 6 = 26.
        // Little-endian order matches how BLE advertising data carries UUIDs.
        ByteBuffer ad = ByteBuffer.allocate(18 + 2 + name.length).order(ByteOrder.LITTLE_ENDIAN);
        // Length 17 covers the type byte and the 16 UUID bytes; type 0x07 is the complete list of
        // 128-bit service UUIDs.
        ad.put((byte) 17).put((byte) 0x07);
        // The least significant half goes first, and little-endian putLong reverses each half, so
        // the whole UUID ends up in reversed byte order.
        ad.putLong(ESChatBleButton.ES_CHAT_SERVICE_UUID.getLeastSignificantBits());
        ad.putLong(ESChatBleButton.ES_CHAT_SERVICE_UUID.getMostSignificantBits());
        // The name structure's length is the name plus its type byte (7 for PTT-Z1); type 0x09 is
        // the complete local name.
        ad.put((byte) (name.length + 1)).put((byte) 0x09).put(name);
        // ScanRecord.parseFromBytes is not public API, hence the reflective call.
        return ReflectionHelpers.callStaticMethod(ScanRecord.class, "parseFromBytes",
                ClassParameter.from(byte[].class, ad.array()));
    }
}
