package com.milalia.eptt.android.common;

/**
 * Told by a HeadsetReceiver when a wired headset is plugged or pulled (HeadsetReceiver.headsetListener);
 * the voice audio controller is one.
 */
public interface HeadsetCallback {
}
