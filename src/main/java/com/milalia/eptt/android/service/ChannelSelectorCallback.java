/*
 * A marker type with no members; ChannelSelectorManager casts instances of it to MultiCallback.
 */
package com.milalia.eptt.android.service;

public interface ChannelSelectorCallback {
}
