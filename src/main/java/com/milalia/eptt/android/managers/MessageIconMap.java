package com.milalia.eptt.android.managers;

/**
 * The icon the Messages tab shows, as ViewPagerManager records it under the tab's key: the plain
 * icon or the one with the new-message indicator.
 */
public enum MessageIconMap {
    MessageIcon,
    NewMessageIcon
}
