/*
 * Posts and cancels the message notification for the chat service, and registers the notification
 * channels it uses. setCoreService must run first, because it stores the service and creates the
 * channels, and messageNotify reads that service at once. messageNotify builds a title from the
 * new and unopened counts. When exactly one new message comes from a known sender, it adds call
 * and view actions. It then picks a big-text or inbox style whose lines come from
 * MessageStyleFactory. The call intent comes from the CallIntentFactory held by the notifications
 * object, which also lights the screen after each post.
 */
package app.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.SpannableString;

import androidx.core.app.NotificationCompat;
import com.bumptech.glide.d_2;
import com.google.gson.internal.a_2;
import com.renvetro.eptt.android.R;
import com.milalia.eptt.android.common.ui.ServiceNotificationReal;
import com.milalia.eptt.android.service.PttService;
import com.milalia.eptt.android.service.ESChatService;
import com.milalia.eptt.android.service.ESChatServiceNotification$CallType;
import com.milalia.eptt.android.service.ESChatServiceNotification$Status;
import com.milalia.eptt.android.service.ServiceCallback;
import com.milalia.eptt.core.common.CallHistEntry;
import com.milalia.eptt.core.common.Configuration;
import com.milalia.eptt.core.common.ContactList;
import com.milalia.eptt.core.common.MessageMetaData;
import com.milalia.eptt.core.common.MessageParticipant;
import com.milalia.eptt.core.common.MessageReceiver;
import com.milalia.eptt.jcommon.Debugger;
import app.audio2.ByteArrayUtils;
import logging.Logger2;

import java.util.ArrayList;

import compat.LongTextStyle;
import compat.NotificationBuilder;

public final class ChatNotifier implements ServiceCallback {
    /**
     * Null until setCoreService runs. messageNotify dereferences it straight away, so calling
     * messageNotify first throws a NullPointerException.
     */
    public ESChatService coreService;
    public final ServiceNotificationReal notifications;

    public ChatNotifier(ServiceNotificationReal notifications) {
        this.notifications = notifications;
    }

    @Override
    public final void startPttCall(int callIdentifier, ESChatServiceNotification$CallType callType, String callerName, int callerUid, String callerNumber, boolean emergency, boolean initiator) {
    }

    @Override
    public final void updatePttCall(int callIdentifier, int mode, String callerName, boolean emergency, boolean initiator) {
    }

    @Override
    public final void endPttCall(int callIdentifier, int status) {
    }

    @Override
    public final void statusUpdate(ESChatServiceNotification$Status status, int value) {
    }

    @Override
    public final void notifySpeakerMode() {
    }

    @Override
    public final void notifyEarpieceMode() {
    }

    @Override
    public final void missedCallNotify(CallHistEntry callHistEntry) {
    }

    /**
     * Notification id 2 is used for both cancel and notify, so each call replaces the earlier
     * message notification instead of adding another. When both counts are zero, the notification
     * is removed and nothing else happens. A missing NotificationManager only logs an error.
     */
    @Override
    public final void messageNotify(int newCount, int unopenedCount, MessageMetaData[] messageMetaDataArr) {
        String unopenedText;
        String newText;
        Configuration coreConfiguration = this.coreService.getCoreConfiguration();
        StringBuilder sb = new StringBuilder("messageNotify new=");
        sb.append(newCount);
        sb.append(", unopened=");
        sb.append(unopenedCount);
        sb.append(", SDK: ");
        Logger2.appendIntAndLog(sb, Build.VERSION.SDK_INT, "26EN");
        NotificationManager notificationManager = (NotificationManager) this.coreService.getSystemService("notification");
        if (notificationManager == null) {
            Debugger.e("26EN", "Could not get notification manager");
        } else if (newCount == 0 && unopenedCount == 0) {
            notificationManager.cancel(2);
        } else {
            Intent intent = new Intent(this.coreService, a_2.mainActivityClass(this.coreService));
            intent.putExtra("com.milalia.eptt.android.intent.extra.MESSAGES", true);
            // Tapping the notification body opens the main activity with the messages extra.
            // CANCEL_CURRENT with request code 2 replaces an earlier pending intent of this kind,
            // and ONE_SHOT lets it fire once.
            PendingIntent activity = PendingIntent.getActivity(this.coreService, 2, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            // Caps the number shown on the notification, applied at the end, at 9999. For example,
            // 12000 unopened messages shows as 9999.
            int min = Math.min(unopenedCount, 9999);
            if (unopenedCount > 0) {
                StringBuilder sb2 = new StringBuilder();
                sb2.append(unopenedCount);
                sb2.append(" ");
                sb2.append(this.coreService.getString(R.string.unopened_msgs));
                sb2.append(" ");
                unopenedText = this.coreService.getString(unopenedCount > 1 ? R.string.new_msgs : unopenedCount == 1 ? R.string.new_msg : -1);
                sb2.append(unopenedText);
                unopenedText = sb2.toString();
            } else {
                unopenedText = "";
            }
            // Example: newCount 3 gives "3 " followed by the plural new-messages string, and
            // newCount 1 uses the singular string.
            if (newCount > 0) {
                StringBuilder sb3 = new StringBuilder();
                sb3.append(newCount);
                sb3.append(" ");
                String string = this.coreService.getString(newCount > 1 ? R.string.new_msgs : newCount == 1 ? R.string.new_msg : -1);
                sb3.append(string);
                newText = sb3.toString();
            } else {
                newText = "";
            }
            StringBuilder sb4 = new StringBuilder();
            sb4.append(newText);
            // The comma is added only when both the new-message and unopened parts are non-empty.
            sb4.append(newText.length() > 0 && unopenedText.length() > 0 ? ", " : "");
            sb4.append(unopenedText);
            String title = sb4.toString();
            NotificationBuilder builder = new NotificationBuilder(this.coreService, "channel.messages");
            builder.category = "msg";
            builder.visibility = NotificationCompat.VISIBILITY_PUBLIC;
            MessageMetaData messageMetaData;
            // Actions are considered only when exactly one message is new and its first metadata
            // entry is present. When the sender is unknown, the contacts array still holds one
            // null entry, which createCallIntent treats as no contact.
            if (newCount == 1 && messageMetaDataArr != null && messageMetaDataArr.length > 0
                    && (messageMetaData = messageMetaDataArr[0]) != null) {
                MessageParticipant messageParticipant = messageMetaData.sender;
                MessageReceiver contact;
                if (messageParticipant != null) {
                    contact = new MessageReceiver(messageParticipant.uid, messageParticipant.username);
                } else {
                    contact = null;
                }
                MessageReceiver group = new MessageReceiver(messageMetaData.gid, messageMetaData.group);
                long mid = messageMetaData.mid;
                MessageReceiver[] contacts = {contact};
                boolean contactExists = false;
                if (messageParticipant != null) {
                    // 按 uid 或用户名在联系人列表中查找发送者
                    PttService coreManager = this.coreService.coreManager;
                    int uid = messageParticipant.uid;
                    String username = messageParticipant.username;
                    ContactList contactList;
                    // A positive uid is looked up by id. A uid of zero or less, or a missing
                    // contact list, falls through to the username lookup, which gives false when
                    // the list is missing.
                    if (uid > 0 && (contactList = coreManager.contactList) != null) {
                        contactExists = contactList.getEntryById(uid) != null;
                    } else if (username != null) {
                        ContactList byName = coreManager.contactList;
                        contactExists = byName != null && byName.getEntry(username) != null;
                    }
                    if (!contactExists) {
                        Debugger.w("ESCMan", "contactExists: Fail: " + uid + ", " + username + ", " + coreManager.contactList);
                    }
                }
                // Group existence is decided by the core manager from both the gid and the group
                // name of the message.
                boolean groupExists = this.coreService.coreManager.groupExists(messageMetaData.gid, messageMetaData.group);
                StringBuilder sb6 = new StringBuilder("messageNotify action: ");
                sb6.append(messageParticipant != null ? messageParticipant.username : this.coreService.getString(R.string.unknown));
                sb6.append(", ");
                sb6.append(messageMetaData.group);
                sb6.append(", ");
                sb6.append(mid);
                sb6.append(" (");
                sb6.append(contactExists);
                sb6.append(",");
                sb6.append(groupExists);
                d_2.u(sb6, ")", "26EN");
                // Both actions need a sender with a username and a non-negative message id. The
                // PTT action appears only if the sender is a known contact or the group exists.
                // When both hold, createCallIntent receives both and builds a group call, because
                // it prefers the group.
                if (messageParticipant != null && messageParticipant.username != null && mid >= 0) {
                    if (contactExists || groupExists) {
                        builder.addAction(groupExists ? 2131231275 : 2131231274, this.coreService.getString(R.string.ptt), this.notifications.getIntentFactory().createCallIntent(contactExists ? contacts : null, groupExists ? group : null, 2, 104));
                    }
                    String viewText = this.coreService.getString(R.string.view);
                    CallIntentFactory intentFactory = this.notifications.getIntentFactory();
                    Debugger.i("EIF", "getNotifyActionViewMessage: " + mid);
                    PendingIntent viewIntent = null;
                    // This repeats the mid >= 0 condition from the enclosing branch, so the view
                    // intent is built here every time. Its own action and request code 101 keep it
                    // apart from the call intent (104) and the content intent (2).
                    if (mid >= 0) {
                        ESChatService eSChatService = intentFactory.service;
                        Intent intent2 = new Intent(eSChatService, a_2.mainActivityClass(eSChatService));
                        intent2.setAction("com.milalia.eptt.android.intent.action.VIEW_MSG");
                        intent2.putExtra("com.milalia.eptt.android.intent.extra.VIEW_MSG", true);
                        intent2.putExtra("mid", mid);
                        viewIntent = PendingIntent.getActivity(eSChatService, 101, intent2, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    }
                    builder.addAction(2131231276, viewText, viewIntent);
                }
            } else if (newCount > 1 && messageMetaDataArr != null && messageMetaDataArr.length > 0) {
                MessageMetaData first = messageMetaDataArr[0];
            }
            // The title is the combined count text. The body line shows the configured username,
            // or an empty string when there is no configuration.
            builder.setContentTitle(title);
            builder.setContentText(coreConfiguration != null ? coreConfiguration.username : "");
            builder.notification.icon = 2131231271;
            MessageStyleFactory styleFactory = this.notifications.getMsgNotifyStyleFactory();
            // Counts array slots, including null ones, so the style choice depends on the array
            // size and not on how many entries are present.
            int length = messageMetaDataArr != null ? messageMetaDataArr.length : 0;
            Debugger.s("MNSF", "getNotifyStyle: " + newCount + ", " + unopenedCount + ", " + length);
            ESChatService styleService = styleFactory.service;
            // 只有一条消息时用大文本样式，否则用收件箱样式（最多 8 行）
            LongTextStyle style;
            if (length == 1) {
                style = new LongTextStyle(0);
                Debugger.s("MNSF", "getNotifyBigTextStyle: " + newCount + ", " + unopenedCount);
                if (messageMetaDataArr != null && messageMetaDataArr.length > 0) {
                    MessageMetaData single = messageMetaDataArr[0];
                    if (single != null) {
                        style.content = NotificationBuilder.limitLength(MessageStyleFactory.buildNotifySummary(single));
                    }
                }
                if (styleService != null) {
                    style.summaryText = NotificationBuilder.limitLength(styleService.getCoreConfiguration() != null ? styleService.getCoreConfiguration().username : null);
                    style.summaryTextSet = true;
                }
            } else {
                // Also taken when the array is null or empty, which gives an inbox style with no
                // lines.
                int total = 0;
                style = new LongTextStyle(1);
                if (messageMetaDataArr != null) {
                    total = messageMetaDataArr.length;
                }
                // Only the first eight slots become lines. Null entries are skipped without
                // letting a later entry take their place, so fewer than eight lines can appear.
                int shown = Math.min(total, 8);
                Debugger.s("MNSF", "getNotifyInboxStyle: " + newCount + ", " + unopenedCount + ", " + shown + ", " + total);
                if (messageMetaDataArr != null) {
                    for (int index = 0; index < shown; index++) {
                        MessageMetaData item = messageMetaDataArr[index];
                        if (item != null) {
                            SpannableString summary = MessageStyleFactory.buildNotifySummary(item);
                            ((ArrayList) style.content).add(NotificationBuilder.limitLength(summary));
                        }
                    }
                }
                // When eight slots are used, the count for the overflow text drops to seven.
                // Example: newCount 10 with ten entries gives shown 8, then 7, so the summary is
                // the username, " +3 " and the "more" string. With newCount 5 and five entries,
                // shown stays 5 and the summary is just the username.
                if (shown >= 8) {
                    shown--;
                }
                if (styleService != null) {
                    String username;
                    if (styleService.getCoreConfiguration() != null) {
                        username = styleService.getCoreConfiguration().username;
                    } else {
                        username = null;
                    }
                    style.summaryText = NotificationBuilder.limitLength(newCount > shown ? username + " +" + (newCount - shown) + " " + styleService.getString(R.string.more) : username);
                    style.summaryTextSet = true;
                }
            }
            // The style, content intent, maximum priority and current time are set on the builder.
            // Defaults, flags and number are then changed on the built Notification.
            builder.setStyle(style);
            builder.contentIntent = activity;
            builder.priority = NotificationCompat.PRIORITY_MAX;
            builder.notification.when = System.currentTimeMillis();
            Notification b = builder.build();
            // Sound, vibration and light defaults are switched on only when there are new
            // messages. A call that only changes the unopened count updates the notification
            // without these alerts.
            if (newCount > 0) {
                b.defaults |= Notification.DEFAULT_ALL;
            }
            // Auto-cancel removes the notification when the user taps it.
            b.flags |= Notification.FLAG_AUTO_CANCEL;
            b.number = min;
            notificationManager.notify(2, b);
            // Runs after every post, including the quiet updates that have no new messages.
            this.notifications.lightUpScreen();
        }
    }

    @Override
    public final void showLockedNotification(Context context) {

    }

    @Override
    public final void initFrontScreen() {
    }

    @Override
    public final void pttKeyPressed() {
    }

    @Override
    public final void softwareInvalid() {
    }

    @Override
    public final void sessionUpdate(int state) {
        // noop
    }

    // 注册状态、消息、未接来电三个通知渠道，并设置各自的重要性
    @Override
    public final void setCoreService(ESChatService coreService) {
        // The service is stored before the channels are created. messageNotify posts to
        // "channel.messages", so this must run before the first message notification.
        this.coreService = coreService;
        ByteArrayUtils.createNotificationChannel(coreService, "channel.status", coreService.getString(R.string.statusChannelName), coreService.getString(R.string.statusChannelDescription), NotificationManager.IMPORTANCE_LOW, false);
        ByteArrayUtils.createNotificationChannel(coreService, "channel.messages", this.coreService.getString(R.string.newMessageChannelName), this.coreService.getString(R.string.newMessageChannelDescription), NotificationManager.IMPORTANCE_HIGH, true);
        ByteArrayUtils.createNotificationChannel(coreService, "channel.calls", this.coreService.getString(R.string.missedCallChannelName), this.coreService.getString(R.string.missedCallChannelDescription), NotificationManager.IMPORTANCE_HIGH, true);
    }

    @Override
    public final void messageNotify(long value, MessageMetaData[] messageMetaDataArr) {
    }
}
