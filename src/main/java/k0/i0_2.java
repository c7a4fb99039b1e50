package k0;

import android.app.NotificationManager;

/**
 * NotificationManagerCompat's API 24 calls under their short names.
 */
public final class i0_2 {

    /** Whether the user lets the app post notifications at all. */
    public static boolean a(NotificationManager notificationManager) {
        return notificationManager.areNotificationsEnabled();
    }
}
