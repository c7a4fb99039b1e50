package com.milalia.eptt.android.common;

/**
 * A source of channel selections: a channel knob or key of the device, a vendor channel selector,
 * a BLE button with channel keys. ChannelSelection loads the ones whose manufacturer matches,
 * registers its listener on each, and asks them which channel they select.
 */
public interface ChannelCandidate {

    /** Whether the source can select a channel now. */
    boolean isAvailable();

    /** An endless knob that steps through the channels, not a fixed position. */
    boolean isInfinite();

    /** Steps one channel at a time, the opposite of isInfinite. */
    boolean isSequential();

    /** Whether this device is one the source belongs to. */
    boolean isManufacturerMatch();

    /** The channel the source points at, or -1 when it only reports selections to its listener. */
    int getChannel();

    void registerChannelKeyListener(TimedCallback listener);
}
