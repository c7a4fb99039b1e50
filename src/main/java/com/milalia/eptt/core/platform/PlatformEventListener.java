package com.milalia.eptt.core.platform;

/**
 * Declares no members: the listener that NetworkPlatform reports start, stop, mode and resolved
 * addresses to. NetworkPlatform casts it to EventForwarder.
 */
public interface PlatformEventListener {
}
