package com.milalia.eptt.android.service;

/**
 * A listener to the message store: MessageStore keeps these in its dispatcher's list (added and
 * removed through ListenerRegistry), and its tasks post message events, counts and errors to each.
 * MessageManagerEventListener is the one the app registers.
 */
public abstract class ContextListener implements ServiceListener {
}
