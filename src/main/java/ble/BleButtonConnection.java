package ble;

import android.support.v4.media.session.n_2;

/**
 * Hears the BLE manager's errors (RxBleManager.bleErrorListener): each comes wrapped with its
 * error type and the device it concerns.
 */
public interface BleButtonConnection {
    void onSessionTokenChanged(n_2 error);
}
