/*
 * Models a Bluetooth LE push-to-talk button called "Pryme" with fixed service and characteristic
 * UUIDs. It turns the button's notification bytes into press and release callbacks on the
 * inherited button logic.
 */
package ble.pryme;

import com.milalia.eptt.android.common.AbstractBleButton;

import java.util.Set;
import java.util.UUID;

public final class PrymeDevice extends AbstractBleButton {
   public static final UUID serviceUuid = UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb");
   public static final UUID characteristicUuid = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb");
   public final Set characteristics = new CharacteristicUuidSet();

   @Override
   public final String getName() {
      return "Pryme";
   }

   @Override
   public final Set getServiceUuids() {
      // Returns the set holding the characteristic UUID, not the service UUID.
      return characteristics;
   }

   @Override
   public final UUID getServiceUuid() {
      return serviceUuid;
   }

   @Override
   public final boolean hasPttButton() {
      return true;
   }

   // Bit 0 of the first byte carries the PTT button state
   @Override
   public final void handleNotification(byte[] data) {
      // A callback fires only when the bit differs from the inherited pttPressed flag: with the
      // flag clear, 0x03 calls onPttPressed; with it set, 0x02 calls onPttReleased.
      if (!this.pttPressed && (data[0] & 1) == 1) {
         this.onPttPressed();
      } else if (this.pttPressed && (data[0] & 1) == 0) {
         this.onPttReleased();
      }
   }
}
