package ble;

/** Hears a BLE button's errors (RxBleManager's error listener): n_2 holds the error and its type. */
public interface BleButtonConnection {
    void onSessionTokenChanged(android.support.v4.media.session.n_2 mediaSessionCompat$Token);
}
