package com.milalia.eptt.android.common;

/**
 * A receiver of the wired headset's plug state, the built-in HeadsetReceiver or a device's own
 * receiver class named by the platform tunables; the voice audio controller keeps one.
 */
public interface HeadsetStateListener {
}
