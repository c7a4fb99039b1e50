package com.milalia.eptt.android.service;

/**
 * Entries in ManagerCallbacks.pendingQueue. They receive group events through SdkEventDispatcher.
 */
public abstract class BleScanCallbacks implements ServiceListener {
    public abstract boolean onEnabledChanged(final boolean enabled);
    public abstract void ready();
}
