/*
 * Builds a table indexed by connection-state ordinal in which CONNECTED holds 1, CONNECTING holds
 * 2 and every other state holds 0, for branching on a state through a switch.
 */
package app.ble.devices;

import com.polidea.rxandroidble2.RxBleConnection;

// Maps connection states to switch case indices.
public abstract class BleConnectionStateLookup {

    public static final int[] $SwitchMap$com$polidea$rxandroidble2$RxBleConnection$RxBleConnectionState;

    static {
        int[] indices = new int[RxBleConnection.RxBleConnectionState.values().length];
        try {
            indices[RxBleConnection.RxBleConnectionState.CONNECTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        // Each constant is guarded separately, so a constant that is missing at runtime leaves
        // only its own slot at 0.
        try {
            indices[RxBleConnection.RxBleConnectionState.CONNECTING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$polidea$rxandroidble2$RxBleConnection$RxBleConnectionState = indices;
    }
}
