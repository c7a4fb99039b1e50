/*
 * Set that starts out holding only PrymeDevice's characteristic UUID.
 */
package ble.pryme;

import java.util.HashSet;

final class CharacteristicUuidSet extends HashSet {
   public CharacteristicUuidSet() {
      this.add(PrymeDevice.characteristicUuid);
   }
}
