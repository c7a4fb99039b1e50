package k0;

import android.app.NotificationManager;
import android.content.Context;

/**
 * NotificationManagerCompat's state under its short name: the system notification manager of a
 * context.
 */
public final class j0_2 {
    public final NotificationManager a;

    public j0_2(Context context) {
        this.a = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
