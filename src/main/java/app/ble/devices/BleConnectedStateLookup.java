/*
 * Builds a table indexed by connection-state ordinal in which CONNECTED holds 1 and every other
 * state holds 0, so code can branch on a state through a switch.
 */
package app.ble.devices;

import com.polidea.rxandroidble2.RxBleConnection;

// Maps connection states to switch case indices.
public abstract class BleConnectedStateLookup {

    public static final int[] $SwitchMap$com$polidea$rxandroidble2$RxBleConnection$RxBleConnectionState;

    static {
        int[] indices = new int[RxBleConnection.RxBleConnectionState.values().length];
        // If CONNECTED is absent from the enum at runtime, the error is swallowed and every slot
        // stays 0.
        try {
            indices[RxBleConnection.RxBleConnectionState.CONNECTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$polidea$rxandroidble2$RxBleConnection$RxBleConnectionState = indices;
    }
}
