package compat;

import android.app.NotificationManager;
import android.content.Context;

/** The notification service of a context, as the app's notification checks read it. */
public final class NotificationManagerWrapper {
    public final NotificationManager manager;

    public NotificationManagerWrapper(Context context) {
        this.manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
