package com.glocom.AndroidSDK;

/**
 * Stand-in for the Thales Link device's headset control (a device vendor's SDK that no registry
 * serves): the app switches the headset's voice processing (CVC) on and takes the line off hook
 * when call audio starts, and the reverse when it ends. The stand-in keeps that state, as the
 * device would.
 */
public final class CSRControl {

    private static boolean cvcOn = false;
    private static boolean offHook = false;

    private CSRControl() {
    }

    public static synchronized void cvc_on() {
        cvcOn = true;
    }

    public static synchronized void cvc_off() {
        cvcOn = false;
    }

    public static synchronized void offHook() {
        offHook = true;
    }

    public static synchronized void onHook() {
        offHook = false;
    }
}
