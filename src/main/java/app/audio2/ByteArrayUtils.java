package app.audio2;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

/** Helpers of the service: the notification channels it posts to. */
public final class ByteArrayUtils {
    private ByteArrayUtils() {
    }

    /**
     * Creates (or updates the name and description of) the notification channel id. showBadge
     * says whether its notifications mark the launcher icon; the status channel's do not.
     */
    public static void createNotificationChannel(Context context, String id, String name, String description,
                                                 int importance, boolean showBadge) {
        NotificationChannel channel = new NotificationChannel(id, name, importance);
        channel.setDescription(description);
        channel.setShowBadge(showBadge);
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        if (manager != null) {
            manager.createNotificationChannel(channel);
        }
    }
}
