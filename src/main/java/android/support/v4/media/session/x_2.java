package android.support.v4.media.session;

import android.app.Notification;
import android.app.Service;

import androidx.core.app.ServiceCompat;

/** The service's foreground start with its foreground service types, through ServiceCompat. */
public final class x_2 {
    private x_2() {
    }

    /** Starts service in the foreground with notification as the status notification (id 1). */
    public static void w(Service service, Notification notification, int foregroundServiceType) {
        ServiceCompat.startForeground(service, 1, notification, foregroundServiceType);
    }
}
