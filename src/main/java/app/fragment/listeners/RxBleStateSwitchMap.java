package app.fragment.listeners;

import com.polidea.rxandroidble2.RxBleClient;

/**
 * Maps each RxBleClient.State ordinal to a case number for the PTT button screen's state switch
 * (BluetoothStateTask): 1 no Bluetooth, 2 Bluetooth off, 3 no location permission, 4 location
 * services off, 5 ready. States not listed stay 0.
 */
public abstract class RxBleStateSwitchMap {
    public static final int[] $SwitchMap$com$polidea$rxandroidble2$RxBleClient$State;

    static {
        int[] is = new int[RxBleClient.State.values().length];
        is[RxBleClient.State.BLUETOOTH_NOT_AVAILABLE.ordinal()] = 1;
        is[RxBleClient.State.BLUETOOTH_NOT_ENABLED.ordinal()] = 2;
        is[RxBleClient.State.LOCATION_PERMISSION_NOT_GRANTED.ordinal()] = 3;
        is[RxBleClient.State.LOCATION_SERVICES_NOT_ENABLED.ordinal()] = 4;
        is[RxBleClient.State.READY.ordinal()] = 5;
        $SwitchMap$com$polidea$rxandroidble2$RxBleClient$State = is;
    }
}
