/*
 * Stand-in for the device vendor's audio control of a Thales Link handset (the CSR chip's clear
 * voice capture and its hook switch), which no registry serves. Not the vendor's SDK: it keeps the
 * state the app sets, so the app's code runs without the device.
 */
package com.glocom.AndroidSDK;

public final class CSRControl {
    private static boolean cvcOn;
    private static boolean offHook;

    private CSRControl() {
    }

    /** Clear voice capture (the chip's noise suppression) on, for a call. */
    public static synchronized void cvc_on() {
        cvcOn = true;
    }

    public static synchronized void cvc_off() {
        cvcOn = false;
    }

    /** The handset's audio path taken for a call. */
    public static synchronized void offHook() {
        offHook = true;
    }

    public static synchronized void onHook() {
        offHook = false;
    }

}
