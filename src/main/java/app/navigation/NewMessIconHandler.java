package app.navigation;

import tracking.ChangeTracker;

/**
 * Keeps the new-message icon up to date: the screens that show it register with messageUpdater and
 * are told when unopened messages arrive. NewMessageIconManager is the one implementation.
 */
public interface NewMessIconHandler {
    ChangeTracker<Object> getMessageUpdater();
}
