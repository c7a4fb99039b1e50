package com.milalia.eptt.android.service;

/**
 * Tasks in this package cast instances to MessageManagerEventListener, so subclasses used with
 * them must be that type.
 */
public abstract class ContextListener implements ServiceListener {

    public abstract void onContextChanged(long contextId);
}
