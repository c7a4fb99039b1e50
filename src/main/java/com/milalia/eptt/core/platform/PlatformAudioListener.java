package com.milalia.eptt.core.platform;

/**
 * Declares no members: the location source that the idle and call modules hold. Callers cast it
 * to LocationTracker to read the current location.
 */
public interface PlatformAudioListener {
}
