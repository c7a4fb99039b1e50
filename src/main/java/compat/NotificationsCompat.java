package compat;

import android.app.NotificationManager;

/** Notification service checks (the platform's NotificationManager, handed on to). */
public final class NotificationsCompat {
    private NotificationsCompat() {
    }

    /** False when the user turned this app's notifications off. */
    public static boolean areNotificationsEnabled(NotificationManager manager) {
        return manager.areNotificationsEnabled();
    }
}
