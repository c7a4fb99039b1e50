package com.milalia.eptt.android.util;

/**
 * Which tab the main screen returns to: the configured default tab, or the current (last viewed)
 * one, which the first feature key selects with the value 5.
 */
public enum TabMode {
    DEFAULT, CURRENT
}
