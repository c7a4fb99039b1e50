package compat;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import java.util.ArrayList;

/**
 * The app's notification builder: androidx.core's NotificationCompat.Builder for a channel, with
 * the fields the app's notifiers set directly. The icon, when and flags written into notification,
 * and contentIntent, priority, category and visibility, are applied when build() is called.
 */
public class NotificationBuilder extends NotificationCompat.Builder {
    public final Notification notification = new Notification();
    public PendingIntent contentIntent;
    public int priority;
    public String category;
    public int visibility;

    public NotificationBuilder(Context context, String channelId) {
        super(context, channelId);
    }

    /** Text cut to the length a notification shows, as NotificationCompat limits it. */
    public static CharSequence limitLength(CharSequence text) {
        return limitCharSequenceLength(text);
    }

    /** Sets flag (a Notification.FLAG_ value) on the notification that build() returns. */
    public final void addFlag(int flag) {
        notification.flags |= flag;
    }

    /**
     * Applies the style: kind 0 shows content as big text, kind 1 shows each entry of content as
     * an inbox line; the summary line is set only when the style has one.
     */
    public final NotificationBuilder setStyle(LongTextStyle style) {
        if (style.kind == 0) {
            NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle()
                    .bigText((CharSequence) style.content);
            if (style.summaryTextSet) {
                bigText.setSummaryText(style.summaryText);
            }
            setStyle(bigText);
        } else {
            NotificationCompat.InboxStyle inbox = new NotificationCompat.InboxStyle();
            for (Object line : (ArrayList<?>) style.content) {
                inbox.addLine((CharSequence) line);
            }
            if (style.summaryTextSet) {
                inbox.setSummaryText(style.summaryText);
            }
            setStyle(inbox);
        }
        return this;
    }

    @Override
    public Notification build() {
        setContentIntent(contentIntent);
        setPriority(priority);
        setCategory(category);
        setVisibility(visibility);
        setSmallIcon(notification.icon);
        setWhen(notification.when);
        Notification built = super.build();
        built.flags |= notification.flags;
        return built;
    }
}
