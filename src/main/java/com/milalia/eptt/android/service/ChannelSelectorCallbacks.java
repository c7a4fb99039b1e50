/*
 * Interface extending ServiceListener that declares no methods of its own.
 */
package com.milalia.eptt.android.service;

public interface ChannelSelectorCallbacks extends ServiceListener {
}
