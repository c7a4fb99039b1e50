/*
 * Three plain online-state values with no fields or behaviour.
 */
package com.milalia.eptt.android.domain;

public enum OnlineState {
    ONLINE,
    OFFLINE,
    DEFAULT
}
