/*
 * A callback taking raw byte data, plus events carrying two ints and a String.
 */
package com.milalia.eptt.core.platform;

public interface DataHandler {
    void onData(byte[] data);

    void onEvent(int ev, int res, String value);
}
