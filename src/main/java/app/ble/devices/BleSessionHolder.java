/*
 * Holds a single two-argument function, given at construction and never replaced.
 */
package app.ble.devices;

import functions.Function2;

public final class BleSessionHolder {

    public final Function2 source;

    public BleSessionHolder(Function2 source) {
        this.source = source;
    }
}
