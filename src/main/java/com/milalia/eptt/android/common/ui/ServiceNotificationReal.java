/*
 * Turns call, status, message and software events from the chat service into Android
 * notifications, and, when the platform tunables are SonimXP3, mirrors them on an external display
 * driven through ExtDisplayNotifier. setCoreService must run first: it stores the service and
 * builds the intent and style factories, the reused status notification builder and the
 * ChatNotifier that message callbacks go to. Several handlers log and return while service is
 * still null. initFrontScreen then sets sonimFrontScreen, and every front-screen branch is skipped
 * while it is null. Notifications use fixed ids: 1 for the status and foreground notification, 3
 * for the update prompt, 4 for the locked notice and 5 for missed calls.
 */
package com.milalia.eptt.android.common.ui;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import androidx.core.app.ServiceCompat;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import app.snackbar.Dispatcher;

import com.renvetro.eptt.android.R;
import com.milalia.eptt.android.common.tunable.PlatformTunables;
import com.milalia.eptt.android.common.tunable.PlatformTunablesHelper;
import com.milalia.eptt.android.common.tunable.platforms.BluebirdRP350;
import com.milalia.eptt.android.common.tunable.platforms.SonimXP3;
import com.milalia.eptt.android.sdklisteners.ESChatEventListener;
import com.milalia.eptt.android.service.ESChatService;
import com.milalia.eptt.android.service.ESChatServiceNotification$CallType;
import com.milalia.eptt.android.service.ESChatServiceNotification$Status;
import com.milalia.eptt.android.service.ManagerCallbacks;
import com.milalia.eptt.android.service.BleScanCallbacks;
import com.milalia.eptt.android.service.ServiceCallback;
import com.milalia.eptt.core.common.CallHistEntry;
import com.milalia.eptt.core.common.Configuration;
import com.milalia.eptt.core.common.FloorState;
import com.milalia.eptt.core.common.MessageMetaData;
import com.milalia.eptt.core.common.MessageReceiver;
import com.milalia.eptt.jcommon.Debugger;
import com.milalia.eptt.jcommon.lists.ListHelper;

import app.notification.NotificationCanceller;
import app.notification.ExtDisplayNotifier;
import app.notification.DisplayNotifier;
import app.notification.CallIntentFactory;
import app.notification.MessageStyleFactory;
import app.notification.ChatNotifier;
import notifier.LedController;
import util.AlertUtils;
import app.compat.DrawableLoader;
import logging.Logger2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;

import compat.LongTextStyle;
import compat.NotificationBuilder;

public class ServiceNotificationReal implements ServiceCallback {
    /**
     * softwareInvalid appends the package name to this prefix, so the notification opens the store
     * listing for the running package.
     */
    public static final String ANDROID_MARKET_URL_BASE = "market://details?id=";

    protected static String TAG = "SNR";

    /**
     * In milliseconds, so 10 seconds. lightUpScreen acquires its wake lock with this timeout, so
     * the lock releases itself without an explicit release call.
     */
    protected static final int NOTIFY_WAKE_LOCK_DURATION = 10 * 1000;

    /**
     * Set by setCoreService and null until then. The null checks in the handlers below depend on
     * this.
     */
    protected ESChatService service;
    /**
     * A ChatNotifier created in setCoreService. Both messageNotify overloads forward to it, so it
     * must exist before any message arrives.
     */
    protected ServiceCallback notification;
    private MessageStyleFactory msgNotifyStyleFactory;
    private CallIntentFactory intentFactory;

    /**
     * The icon, message resource id and duty mode applied by the last statusUpdate, with -1
     * meaning none yet. They are only read to build the old-to-new change log line.
     */
    protected int notificationIcon = -1;
    protected int notificationMessage = -1;
    protected int notificationDutyMode = -1;
    /**
     * One builder reused by every statusUpdate. Each call overwrites its icon, time, intent and
     * title and builds a fresh Notification from it.
     */
    private NotificationBuilder statusNotificationBuilderCompat;

    protected boolean isInCall;
    private LedController ledController;

    // Helper for showing "Earpiece" or "Speaker" Toasts
    private MessageStatusInfo modeToastHelper;

    /**
     * Non-null only after initSonimFrontScreen found a working external display. It is typed as
     * DisplayNotifier but cast to ExtDisplayNotifier wherever it is used.
     */
    private DisplayNotifier sonimFrontScreen;

    /**
     * Stores the call title on the front screen before drawing the floor state, so endPttCall can
     * reuse it. A GROUP call shows the humanized group name, a PRIVATE call the private_call
     * string and any other type the adhoc_call string. Without a front screen the call does
     * nothing.
     */
    @Override
    public void startPttCall(int index, ESChatServiceNotification$CallType type, String title,
                             int initialFloorState, String currentTalker, boolean cantTalk, boolean isEmergencyPreempt) {
        if (sonimFrontScreen != null) {
            ExtDisplayNotifier frontScreen = (ExtDisplayNotifier) sonimFrontScreen;
            Debugger.i("SFS", "Start PTT call: " + title);
            frontScreen.callTitle = type == ESChatServiceNotification$CallType.GROUP
                    ? ListHelper.getHumanizedGroupName(title)
                    : frontScreen.service.getResources().getString(
                            type == ESChatServiceNotification$CallType.PRIVATE ? R.string.private_call
                                    : R.string.adhoc_call);
            frontScreen.updatePttCall(initialFloorState, currentTalker, cantTalk, isEmergencyPreempt);
        }
    }

    /**
     * Empty in this implementation; session changes produce no notification.
     */
    @Override
    public void sessionUpdate(int index) {
    }

    /**
     * Only logs the floor state name and redraws the front screen. No system notification is
     * touched.
     */
    @Override
    public void updatePttCall(int index, int floorState, String currentTalker, boolean cantTalk, boolean isEmergencyPreempt) {
        Debugger.i(TAG, "updatePttCall index=" + index + ", fs=" +
                FloorState.getName(floorState));
        if (sonimFrontScreen != null) {
            ((ExtDisplayNotifier) sonimFrontScreen).updatePttCall(floorState, currentTalker, cantTalk, isEmergencyPreempt);
        }
    }

    /**
     * Shows an end-of-call message in front-screen slot 1, then clears it 5 seconds later. If
     * startPttCall never set a title, the generic alert string is used as the title.
     */
    @Override
    public void endPttCall(int index, int reason) {
        if (sonimFrontScreen != null) {
            ExtDisplayNotifier frontScreen = (ExtDisplayNotifier) sonimFrontScreen;
            Debugger.i("SFS", "End PTT call reason=" + reason);
            Bundle bundle = new Bundle();
            Context context = frontScreen.service;
            if (frontScreen.callTitle == null) {
                frontScreen.callTitle = context.getResources().getString(R.string.alert);
            }
            bundle.putString("title", frontScreen.callTitle);

            // Text describing why the call ended
            int typeId;
            // The reason picks the headline and, below, an optional second line. For example,
            // reason 6 gives busy_line1 over busy_line2. Reason 23 gives cerListenOnly over
            // contacts_unavailable_line2. A reason not listed, such as 2, gives call_ended with no
            // second line.
            if (reason == 6 || reason == 11) {
                typeId = R.string.busy_line1;
            } else if (reason == 10 || reason == 14) {
                typeId = R.string.dnd_silent_short;
            } else if (reason == 12 || reason == 0 || reason == 17 || reason == 13) {
                typeId = R.string.call_dropped;
            } else if (reason == 1 || reason == 3 || reason == 4 || reason == 5 || reason == 7 || reason == 8
                    || reason == 9 || reason == 20 || reason == 22 || reason == 27) {
                typeId = R.string.contacts_unavailable_line1;
            } else if (reason == 23) {
                typeId = R.string.cerListenOnly;
            } else {
                typeId = R.string.call_ended;
            }
            bundle.putString("type", context.getString(typeId));

            // Optional second line
            int talkerId;
            if (reason == 6 || reason == 11) {
                talkerId = R.string.busy_line2;
            } else if (reason == 1 || reason == 3 || reason == 4 || reason == 5 || reason == 7 || reason == 8
                    || reason == 9 || reason == 20 || reason == 22 || reason == 23 || reason == 27) {
                talkerId = R.string.contacts_unavailable_line2;
            } else {
                // -1 means no second line, so the "talker" key is left out of the bundle.
                talkerId = -1;
            }
            if (talkerId > -1) {
                bundle.putString("talker", context.getString(talkerId));
            }

            // The call flag is cleared and keep-on is released before showing the message, so the
            // screen can turn off on its own timing.
            frontScreen.inCall = false;
            frontScreen.showExtDisplayMessage(1, bundle);
            frontScreen.keepDisplayOn(false);
            // The NotificationCanceller runs on the front screen's handler 5000 ms later and
            // removes the message shown in slot 1.
            frontScreen.handler.postDelayed(new NotificationCanceller(frontScreen, 1), 5000L);
        }
    }

    /**
     * Maps a floor state to status text. 2 gives the transmitting string and 0 the idle string. 3
     * gives "<talker> " plus the talking string, or the receiving string if no talker name is
     * known. Any other state, or a null service, gives "".
     */
    public String getPttCallStatusTitle(int index, int floorState, String currentTalkername) {
        String statusText = "";
        if (service == null) {
            Debugger.w(TAG, "Skip getPttCallStatusTitle index=" + index
                    + ", floorState=" + floorState + ", talker=" + currentTalkername);
            return "";
        }
        switch (floorState) {
            case 2:
                // Talker is you so the current talker name is the participant name not you
                statusText = String.valueOf(service.getText(R.string.transmitting));
                break;
            case 0:
                // Idle floor state is impacted by call not in progress.
                statusText = String.valueOf(service.getText(R.string.call_idle));
                break;
            case 3:
                if (null != currentTalkername) {
                    // Talker is another participant so display the username
                    statusText = currentTalkername + " " + this.service.getText(R.string.talking);
                } else {
                    statusText = String.valueOf(service.getText(R.string.receiving));
                }
                break;
            default:
                // leave status empty
                break;
        }
        return statusText;
    }

    /**
     * Rebuilds the status notification from status and duty mode and posts it. It either starts
     * the service in the foreground or only refreshes notification 1, then mirrors the status icon
     * on the front screen.
     */
    @Override
    public void statusUpdate(ESChatServiceNotification$Status status, int dutyMode) {
        int newNotificationIcon, newMessage;
        if (service == null) {
            Debugger.w(TAG, "Skip statusUpdate status=" + status + ", dutyMode=" + dutyMode);
            return;
        }
        Configuration configuration = service.getCoreConfiguration();

        // ERROR maps to red and offline, DND to amber and dnd_short, and any other status to green
        // and normal. The chosen icon also decides the front-screen drawable further down.
        if (status == ESChatServiceNotification$Status.ERROR) {
            Debugger.i(TAG, "set error status icon");
            newNotificationIcon = R.drawable.rad_fg_red;
            newMessage = R.string.offline;
        } else if (status == ESChatServiceNotification$Status.DND) {
            Debugger.i(TAG, "set dnd status icon");
            newNotificationIcon = R.drawable.rad_fg_amber;
            newMessage = R.string.dnd_short;
        } else {
            newNotificationIcon = R.drawable.rad_fg_green;
            newMessage = R.string.normal;
        }

        // update duty mode
        String stMsg = service.getString(newMessage);
        // Only duty mode 0 appends the off-duty text. For example, a DND status while off duty
        // with a configured username gives the title "<username> - <dnd_short> (<offduty>)".
        // Without a configuration the "<username> - " prefix is dropped.
        if (dutyMode == 0) {
            stMsg += " (" + service.getString(R.string.offduty) + ")";
        }

        String title = "";
        if (configuration != null) {
            title += configuration.username + " - ";
        }
        title += stMsg;

        StringBuilder msg = new StringBuilder("NotificationChange: icon " + notificationIcon + "->" + newNotificationIcon
                + ", message " + notificationMessage + "->" + newMessage + ", dutyMode "
                + notificationDutyMode + "->" + dutyMode + ", ");
        com.bumptech.glide.d_2.u(msg, title, TAG);
        // The fields are updated only after the log line is built, so the log shows the previous
        // values next to the new ones.
        notificationIcon = newNotificationIcon;
        notificationMessage = newMessage;
        notificationDutyMode = dutyMode;

        PlatformTunablesHelper.tunables();
        this.service.getString(com.sonimtech.csmlib.R.string.app_name);

        Intent landingIntent = new Intent(service, com.google.gson.internal.a_2.mainActivityClass(service));
        // Request code 0 with FLAG_UPDATE_CURRENT makes each update reuse the same PendingIntent
        // and refresh its extras instead of creating another one.
        PendingIntent contentIntent = PendingIntent.getActivity(
                service, 0, landingIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        statusNotificationBuilderCompat.notification.icon = newNotificationIcon;
        statusNotificationBuilderCompat.notification.when = System.currentTimeMillis();
        statusNotificationBuilderCompat.contentIntent = contentIntent;
        statusNotificationBuilderCompat.setContentTitle(title);

        // FLAG_ONGOING_EVENT keeps the status notification from being swiped away while the
        // service runs.
        statusNotificationBuilderCompat.addFlag(Notification.FLAG_ONGOING_EVENT);
        Notification notification = statusNotificationBuilderCompat.build();

        // Post the status notification through the service
        ESChatService chatService = this.service;
        // Decides whether every registered listener reports a background app state. The listener
        // list is copied under its lock and checked outside it. A null callbacks object leaves
        // allInBackground false, so the foreground path runs. An empty list leaves it true.
        ManagerCallbacks sdkCallbacks = chatService.coreManager.messageQueue;
        boolean allInBackground = false;
        if (sdkCallbacks != null) {
            Dispatcher listeners = sdkCallbacks.pendingQueue;
            BleScanCallbacks[] listenerArray;
            synchronized (listeners) {
                listenerArray = (BleScanCallbacks[]) listeners.getItems().toArray(new BleScanCallbacks[0]);
            }
            allInBackground = true;
            for (BleScanCallbacks listener : listenerArray) {
                if (!((ESChatEventListener) listener).appState.isBackground()) {
                    allInBackground = false;
                    break;
                }
            }
        }
        // In the background branch startForeground is never called. Notification 1 is only
        // replaced, and only if the service already went foreground earlier. Otherwise nothing is
        // posted.
        if (allInBackground) {
            Debugger.w("ESCSERV",
                    "updateServiceNotification inBackground serviceForeground="
                            + ESChatService.isServiceRunning(chatService, true)
                            + " hasStartedForeground=" + chatService.hasStartedForeground);
            if (chatService.hasStartedForeground) {
                Debugger.i("ESCSERV", "updateNotification");
                NotificationManager nm = (NotificationManager) chatService.getSystemService(Context.NOTIFICATION_SERVICE);
                if (nm != null) {
                    nm.notify(1, notification);
                }
            }
        } else {
            Debugger.i("ESCSERV",
                    "updateServiceNotification, serviceForeground=" + ESChatService.isServiceRunning(chatService, true)
                            + " hasStartedForeground=" + chatService.hasStartedForeground + ", hasMicPermission="
                            + AlertUtils.hasPermission(chatService.getBaseContext(), "android.permission.RECORD_AUDIO"));
            Configuration coreConfiguration = chatService.coreManager.getConfiguration();
            int sdkInt = Build.VERSION.SDK_INT;
            // From Android R (API 30) onward the foreground service type is passed explicitly.
            // Location is included only when the location or map feature is on and either fine or
            // coarse location permission is granted.
            if (sdkInt >= Build.VERSION_CODES.R) {
                boolean hasFeature = chatService.coreManager.eventBridge.isLocationOrMapFeature(true);
                boolean hasPermission =
                        AlertUtils.hasPermission(chatService.getBaseContext(), "android.permission.ACCESS_FINE_LOCATION")
                                || AlertUtils.hasPermission(chatService.getBaseContext(),
                                "android.permission.ACCESS_COARSE_LOCATION");
                // Foreground service types: data sync, connected device and, if allowed, location
                int serviceType;
                if (hasFeature && hasPermission) {
                    serviceType = 25;
                } else {
                    Debugger.w("ESCSERV",
                            "updateServiceNotification skip FOREGROUND_SERVICE_TYPE_LOCATION hasFeature=" + hasFeature
                                    + " hasPermission=" + hasPermission);
                    serviceType = 17;
                }
                // Microphone type is always added
                ServiceCompat.startForeground(chatService, 1, notification, serviceType | 0x80);
            } else {
                chatService.startForeground(1, notification);
            }
            // The background branch above reads this flag to decide whether it may update
            // notification 1.
            chatService.hasStartedForeground = true;
            // Refreshes the location service at most once per 720000 ms (12 minutes), only on API
            // 26+ and only when feature key 27 is set. The timestamp is stored before the refresh
            // call.
            if (coreConfiguration != null && coreConfiguration.featureKeys[27] && sdkInt >= 26
                    && System.currentTimeMillis() - chatService.lastPeriodicRefresh > 720000L) {
                chatService.lastPeriodicRefresh = System.currentTimeMillis();
                chatService.coreManager.updateLocationService();
            }
        }

        // update external display if available
        if (sonimFrontScreen != null) {
            ExtDisplayNotifier frontScreen = (ExtDisplayNotifier) sonimFrontScreen;
            int status_drawable;
            // Maps the status icon chosen above to the front screen's drawable: amber to DND, red
            // to error and anything else to normal.
            if (newNotificationIcon == R.drawable.rad_fg_amber) {
                status_drawable = R.drawable.sfs_status_dnd;
            } else if (newNotificationIcon == R.drawable.rad_fg_red) {
                status_drawable = R.drawable.sfs_status_error;
            } else {
                status_drawable = R.drawable.sfs_status_normal;
            }

            com.bumptech.glide.d_2.t("update status icon: ", status_drawable, "SFS");
            Drawable icon = DrawableLoader.getDrawable(frontScreen.service, status_drawable);

            try {
                // showExtDispAppStatus is found by reflection on the class ExtDisplayNotifier
                // obtained and is invoked on its instance. Any lookup or invocation failure is
                // only printed, and the status notification already posted is unaffected.
                Method showExtDispAppStatus = frontScreen.pttManagerClass
                        .getDeclaredMethod("showExtDispAppStatus", Drawable.class);

                showExtDispAppStatus.setAccessible(true);
                showExtDispAppStatus.invoke(frontScreen.pttManager, icon);
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Posts notification 4 using the given context, so it does not depend on setCoreService having
     * run. Tapping it starts the main activity in a new, cleared task.
     */
    @Override
    public void showLockedNotification(Context context) {
        Log.i(TAG, "showUnLockedNotification");

        NotificationManager nm =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (nm != null) {
            Intent landingIntent = new Intent(context, com.google.gson.internal.a_2.mainActivityClass(context));
            landingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            PendingIntent pendingIntent = PendingIntent.getActivity(
                    context, 0, landingIntent, PendingIntent.FLAG_IMMUTABLE);

            // State is now locked, show a notification
            NotificationBuilder builder = new NotificationBuilder(context, "channel.status");

            builder.notification.icon = R.drawable.rad_fg_green;
            builder.setContentTitle(context.getString(R.string.direct_boot_mode_title));
            builder.setContentText(context.getString(R.string.direct_boot_mode,
                    context.getString(com.sonimtech.csmlib.R.string.app_name)));
            builder.notification.tickerText = context.getText(R.string.direct_boot_mode_title);

            LongTextStyle style = new LongTextStyle(0);
            // The expanded view shows the same direct-boot text, trimmed by
            // NotificationBuilder.limitLength.
            style.content = NotificationBuilder.limitLength(
                    context.getString(R.string.direct_boot_mode,
                            context.getString(com.sonimtech.csmlib.R.string.app_name)));
            builder.setStyle(style);

            builder.priority = NotificationCompat.PRIORITY_MAX;
            builder.contentIntent = pendingIntent;
            builder.addFlag(Notification.FLAG_AUTO_CANCEL);

            Notification notification = builder.build();
            notification.defaults |= Notification.DEFAULT_ALL;
            notification.flags &= Notification.FLAG_AUTO_CANCEL;
            nm.notify(4, notification);
        }
    }

    /**
     * Posts notification 5 only for an incoming call (not mobile originated) that was missed and
     * has an originator. Because the id is fixed, each new missed call replaces the previous one.
     */
    @Override
    public void missedCallNotify(CallHistEntry entry) {
        NotificationManager nm = service != null
                ? (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE) : null;

        if (service == null || nm == null) {
            Debugger.w(TAG, "Skip missedCallNotify");
            return;
        }

        Configuration configuration = service.getCoreConfiguration();
        Logger2.appendAndLog(new StringBuilder("missedCallNotify mo=").append(entry.mobileOriginated)
                        .append(", missed=").append(entry.missed).append(", hasOriginator="),
                entry.originator == null ? "No" : "Yes", TAG);
        if (!entry.mobileOriginated && entry.missed && null != entry.originator) {
            ListHelper.EntryInfo userEntry = ListHelper.parseName(entry.originator.username, 0);
            String nm_name;
            Debugger.s(TAG, "missedCallNotify, from: " + entry.originator.username);

            String ticker = this.service.getString(R.string.missed) + " " +
                    this.service.getString(com.sonimtech.csmlib.R.string.app_name) +
                    " " + this.service.getString(R.string.call);
            String title = this.service.getString(R.string.missed_call_from) + " ";

            // The name after "missed call from" depends on callType: 0 uses the name parsed from
            // the originator's username, 1 uses the group name, and any other type joins the
            // originator's username, first and last name.
            if (entry.callType == 0) {
                nm_name = userEntry.name;
            } else {
                if (entry.callType == 1) {
                    nm_name = entry.groupName;
                } else {
                    if (null != entry.originator) {
                        nm_name = ParticipantNames.joinNames(entry.originator.username,
                                entry.originator.firstName, entry.originator.lastName);
                    } else if (null != entry.participants && null != entry.participants.get(0)) {
                        nm_name = ParticipantNames.joinNames(entry.participants.get(0).username,
                                entry.participants.get(0).firstName, entry.participants.get(0).lastName);
                    } else {
                        nm_name = "";
                    }
                }
            }

            title += nm_name;

            // De-dupe contacts, call could be from us
            // This builds up extra action buttons on the notification for calling and messaging the
            // caller.
            String group = "call";
            int icon = R.drawable.rad_in_call;

            Intent intent = new Intent(service, com.google.gson.internal.a_2.mainActivityClass(service));
            intent.putExtra("com.milalia.eptt.android.intent.extra.RECENTS", true);
            // The tap intent opens the main activity with the RECENTS extra. FLAG_CANCEL_CURRENT
            // replaces any earlier missed-call intent with request code 0, and FLAG_ONE_SHOT lets
            // it fire only once.
            PendingIntent pendingIntent = PendingIntent.getActivity(service, 0, intent,
                    PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            // Check if MESSAGING is licensed
            boolean msgEnabled = configuration != null && configuration.featureKeys[7];

            NotificationBuilder builder = new NotificationBuilder(this.service, "channel.calls");
            builder.category = group;
            builder.visibility = NotificationCompat.VISIBILITY_PUBLIC;
            String callbackUser = configuration != null ?
                    configuration.username : null;
            int callbackUserId = configuration != null ?
                    configuration.userId : -1;
            // Call-back actions are added only when the originator differs from the configured
            // user, compared by user id and username. The PTT action uses request code 201, and
            // the message action (feature key 7) uses request code 200.
            if (entry.originator == null ||
                    ListHelper.isSameUser(entry.originator, callbackUserId, callbackUser)) {
                // No call back button if user is the same
            } else {
                MessageReceiver[] recipient = new MessageReceiver[]{
                        new MessageReceiver(entry.originator.userId, entry.originator.username)};
                builder.addAction(R.drawable.rad_call_mono, this.service.getString(R.string.ptt),
                        this.intentFactory.createCallIntent(recipient, null, 5, 201));
                if (msgEnabled) {
                    String messageLabel = this.service.getString(R.string.message);
                    ESChatService factoryService = this.intentFactory.service;
                    Intent msgIntent = new Intent(factoryService, com.google.gson.internal.a_2.mainActivityClass(factoryService));
                    msgIntent.setAction("com.milalia.eptt.android.intent.action.SEND_MSG");
                    msgIntent.putExtra("type", 0);
                    // The recipient array is wrapped in an ArrayList so it can be passed as a
                    // Serializable extra.
                    msgIntent.putExtra("contacts", new ArrayList<>(Arrays.asList(recipient)));
                    msgIntent.putExtra("requestCode", 5);
                    builder.addAction(R.drawable.rad_message_mono, messageLabel,
                            PendingIntent.getActivity(factoryService, 200, msgIntent,
                                    PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_CANCEL_CURRENT
                                            | PendingIntent.FLAG_IMMUTABLE));
                }
            }
            builder.setContentTitle(ticker);
            builder.setContentText(title);
            builder.notification.icon = icon;
            builder.priority = NotificationCompat.PRIORITY_MAX;
            builder.notification.when = System.currentTimeMillis();
            builder.contentIntent = pendingIntent;
            Notification notification = builder.build();
            // Vibrate if vibrate is enabled, ring if ringer is enabled
            notification.defaults |= Notification.DEFAULT_ALL;
            // FLAG_AUTO_CANCEL removes the notification once the user taps it.
            notification.flags |= Notification.FLAG_AUTO_CANCEL;

            nm.notify(5, notification);
        }
    }

    /**
     * Forwards without a null check, so setCoreService must have created the ChatNotifier first.
     */
    @Override
    public void messageNotify(long dbSpaceId, MessageMetaData[] metaData) {
        notification.messageNotify(dbSpaceId, metaData);
    }


    /**
     * After delegating, shows a count line on the front screen. newCount takes priority over
     * totalCount, and a count of 1 uses the singular string. For example, newCount 0 and
     * totalCount 3 gives "3 <new_msgs>". When both counts are 0 the front screen is not updated.
     */
    @Override
    public void messageNotify(int newCount, int totalCount, MessageMetaData[] metaData) {
        if (service == null) {
            Debugger.w(TAG, "Skip messageNotify newMessageCount="
                    + newCount + ", unopenedMessages=" + totalCount);
            return;
        }
        notification.messageNotify(newCount, totalCount, metaData);

        if (sonimFrontScreen != null) {
            String status2;
            int no_msg_id = R.string.new_msgs;
            if (newCount > 0) {
                if (newCount <= 1) {
                    no_msg_id = R.string.new_msg;
                }
                status2 = newCount + "  " + service.getString(no_msg_id);
                ((ExtDisplayNotifier) sonimFrontScreen).notifyNewMessage(status2);
            } else if (totalCount > 0) {
                if (totalCount <= 1) {
                    no_msg_id = R.string.new_msg;
                }
                status2 = totalCount + " " + service.getString(no_msg_id);
                ((ExtDisplayNotifier) sonimFrontScreen).notifyNewMessage(status2);
            }
        }
    }

    /**
     * Posts notification 3. Its tap intent is an ACTION_VIEW of the store URL built from
     * ANDROID_MARKET_URL_BASE and this package's name.
     */
    @Override
    public void softwareInvalid() {
        if (service == null) {
            Debugger.w(TAG, "Skip softwareInvalid");
            return;
        }
        Debugger.i(TAG, "softwareInvalid, package: " + service.getPackageName());

        NotificationManager nm = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);

        if (nm != null) {
            String title = String.format(service.getString(R.string.sw_update_notify),
                    service.getString(com.sonimtech.csmlib.R.string.app_name));
            CharSequence msg = service.getText(R.string.sofwate_update_notify);
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ANDROID_MARKET_URL_BASE
                    + service.getPackageName()));
            PendingIntent pendingIntent = PendingIntent.getActivity(service, 0, intent,
                    PendingIntent.FLAG_IMMUTABLE);
            NotificationBuilder builder = new NotificationBuilder(service, "channel.status");
            builder.setContentTitle(title);
            builder.setContentText(msg);
            builder.notification.icon = R.drawable.rad_fg_msg;
            builder.notification.when = System.currentTimeMillis();
            builder.contentIntent = pendingIntent;
            Notification notification = builder.build();
            notification.defaults |= Notification.DEFAULT_ALL;
            notification.flags |= Notification.FLAG_AUTO_CANCEL;

            nm.notify(3, notification);
        }
    }

    @Override
    public void pttKeyPressed() {
    }

    /**
     * Shows a toast only when modeToastHelper exists, which setCoreService creates only for
     * BluebirdRP350 tunables. A missing context or resources is logged as an error and no toast is
     * shown.
     */
    @Override
    public void notifySpeakerMode() {
        if (modeToastHelper != null) {
            Context context = modeToastHelper.context;
            if (context != null) {
                Resources resources = modeToastHelper.resources;
                if (resources != null) {
                    Toast.makeText(context, resources.getString(R.string.speaker), Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            Debugger.e("SMN", "null context");
        }
    }

    /**
     * Same flow as notifySpeakerMode, but with the earpiece string.
     */
    @Override
    public void notifyEarpieceMode() {
        if (modeToastHelper != null) {
            Context context = modeToastHelper.context;
            if (context != null) {
                Resources resources = modeToastHelper.resources;
                if (resources != null) {
                    Toast.makeText(context, resources.getString(R.string.earpiece), Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            Debugger.e("SMN", "null context");
        }
    }

    /**
     * Must run before the other handlers. Each call replaces the service, both factories, the
     * status builder and the ChatNotifier, so any state in the earlier instances is dropped.
     */
    @TargetApi(26)
    @Override
    public void setCoreService(ESChatService service) {
        this.service = service;
        msgNotifyStyleFactory = new MessageStyleFactory(service);
        intentFactory = new CallIntentFactory(service);
        PlatformTunables tunables = PlatformTunablesHelper.tunables();
        statusNotificationBuilderCompat = new NotificationBuilder(service, "channel.status");
        Debugger.i(TAG, "setCoreService: " + Build.VERSION.SDK_INT);

        // Use the default notification handler
        notification = new ChatNotifier(this);
        notification.setCoreService(service);

        // On other platforms modeToastHelper stays null, and the speaker and earpiece
        // notifications do nothing.
        if (tunables instanceof BluebirdRP350) {
            // Show Earpiece/Speaker toasts
            modeToastHelper = new MessageStatusInfo(service);
        }
    }

    /**
     * Delegates to initSonimFrontScreen, which is a no-op unless the tunables are SonimXP3.
     */
    @Override
    public void initFrontScreen() {
        initSonimFrontScreen();
    }

    public MessageStyleFactory getMsgNotifyStyleFactory() {
        return msgNotifyStyleFactory;
    }

    public CallIntentFactory getIntentFactory() {
        return intentFactory;
    }

    // Will not do anything for non-Sonim devices
    public void initSonimFrontScreen() {
        // The new ExtDisplayNotifier is kept only if its constructor obtained the manager class,
        // constructor and instance; otherwise the field is reset to null. If an exception is
        // thrown, it is logged and sonimFrontScreen keeps its earlier value.
        try {
            PlatformTunables tunables = PlatformTunablesHelper.tunables();
            if (tunables instanceof SonimXP3) {
                // Create ExtDisplayNotifier
                ExtDisplayNotifier extDisplay = new ExtDisplayNotifier(service);
                sonimFrontScreen = extDisplay;
                // Confirm ExtDisplayNotifier exists on device
                // Check that these fields were retrieved in the constructor.
                // ExtDisplayNotifier has no "get" methods
                if (extDisplay.pttManagerClass == null || extDisplay.pttManagerConstructor == null
                        || extDisplay.pttManager == null) {
                    sonimFrontScreen = null;
                }
            }
        } catch (Exception e) {
            Debugger.w(TAG, "Failed Sonim Front Screen: ", e);
        }
        Debugger.i(TAG, "Use Sonim Front Screen: " + sonimFrontScreen);
    }

    /**
     * Wakes the screen only when PowerManager reports it off. The full wake lock with
     * ACQUIRE_CAUSES_WAKEUP turns it on, ON_AFTER_RELEASE keeps it lit a little after the lock
     * ends, and the 10 second timeout ends the lock. A null PowerManager is treated as screen on,
     * so nothing happens.
     */
    public void lightUpScreen() {
        if (service == null) {
            Debugger.w(TAG, "Skip lightUpScreen");
            return;
        }
        PowerManager pm = (PowerManager) service.getSystemService(Context.POWER_SERVICE);
        boolean screenOn = (pm == null) || pm.isScreenOn();
        com.bumptech.glide.e_2.d(new StringBuilder("lightUpScreen: "), screenOn, TAG);

        if (pm != null) {
            if (!screenOn) {
                int levelAndFlags = PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP |
                        PowerManager.ON_AFTER_RELEASE;

                PowerManager.WakeLock wakeLock =
                        pm.newWakeLock(levelAndFlags, ":EpttNotificationLock");
                wakeLock.acquire(NOTIFY_WAKE_LOCK_DURATION);
            }
        }
    }
}
