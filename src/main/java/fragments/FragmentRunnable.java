package fragments;

import com.milalia.eptt.android.fragment.PTTButtonSettingFragment;
import com.polidea.rxandroidble2.RxBleDevice;

/**
 * Posted on the button settings screen's handler once a BLE button has registered (kind 4): the
 * device's row is updated so the list shows it as registered.
 */
public final class FragmentRunnable implements Runnable {
    public final RxBleDevice device;
    public final int kind;
    public final PTTButtonSettingFragment fragment;

    public FragmentRunnable(RxBleDevice device, int kind, PTTButtonSettingFragment fragment) {
        this.device = device;
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.updateDeviceList(device);
    }
}
