/*
 * Compares an old and a new array of BleDevice by position. A and B return the new and old array
 * lengths, g matches entries by MAC address, and f matches them when name and connection state
 * agree.
 */
package app.ble.devices;

import java.util.Objects;

public final class BleDeviceDiffCallback extends com.bumptech.glide.e_2 {

    public final BleDevice[] oldList;

    public final BleDevice[] newList;

    public BleDeviceDiffCallback(BleDevice[] oldList, BleDevice[] newList) {
        super();
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public final int A() {
        return newList.length;
    }

    @Override
    public final int B() {
        return oldList.length;
    }

    @Override
    public final boolean f(int oldItemPosition, int newItemPosition) {
        BleDevice deviceOld = oldList[oldItemPosition];
        BleDevice deviceNew = newList[newItemPosition];
        return Objects.equals(deviceOld.name, deviceNew.name)
                && deviceOld.connectionState == deviceNew.connectionState;
    }

    @Override
    public final boolean g(int oldItemPosition, int newItemPosition) {
        BleDevice deviceOld = oldList[oldItemPosition];
        BleDevice deviceNew = newList[newItemPosition];
        return Objects.equals(deviceOld.macAddress, deviceNew.macAddress);
    }
}
