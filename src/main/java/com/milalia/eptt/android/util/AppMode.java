package com.milalia.eptt.android.util;

/**
 * How the main screen runs: channel mode (the channel selector, feature key 23) or the classic
 * contacts-and-groups mode.
 */
public enum AppMode {
    CHANNEL, CLASSIC
}
