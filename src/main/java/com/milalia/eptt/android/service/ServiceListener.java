package com.milalia.eptt.android.service;

/**
 * Any listener that an app registers with the service: chat (BleScanCallbacks), call
 * (ServiceFilter), channel selector, list manager (ListEventTarget), message manager
 * (ContextListener) and location (ServiceBase) listeners. ListenerRegistry.isListenerRegistered
 * takes any of them and looks it up in the list of its kind.
 */
public interface ServiceListener {
}
