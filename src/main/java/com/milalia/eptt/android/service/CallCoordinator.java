/*
 * Receives call-engine events: state changes, errors, cancelled group and ad hoc calls, and
 * finished-call history entries. It applies local side effects, then posts each registered
 * ServiceFilter a task on a handler bound to the service looper. Every event method first copies
 * the listener list into an array while holding the list's lock, so registrations changing
 * mid-delivery don't affect the round in progress. acceptIncomingCall decides whether an incoming
 * call is admitted, returning 0 or a negative code. addCallHistoryEntry stores finished calls in
 * the recents database and drives the auto-call test counters. On Sonim platforms the constructor
 * prepares the Sonim PTT-call object that onStateChange updates.
 */
package com.milalia.eptt.android.service;

import android.app.ActivityManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.AudioManager;
import android.os.Handler;
import android.telephony.TelephonyManager;

import app.call2.CallInstance;
import app.keystore.Logger2;
import app.messages.RecentsDatabase;
import app.tasks2.DispatchTask;
import app.dispatch.TaggedDispatcher;
import logging.LogHelper;
import app.snackbar.Dispatcher;
import app.tasks.CallTask;
import threads.TaskThread;
import com.milalia.eptt.android.common.AbstractCallHistEntry;
import com.milalia.eptt.android.common.GroupCallHistEntry;
import com.milalia.eptt.android.common.IndividualCallHistEntry;
import com.milalia.eptt.android.common.sonim.SonimApiFactory;
import com.milalia.eptt.android.common.sonim.SonimPttCall;
import com.milalia.eptt.android.common.tunable.PlatformTunables;
import com.milalia.eptt.android.common.tunable.PlatformTunablesHelper;
import com.milalia.eptt.android.common.tunable.platforms.Sonim;
import com.milalia.eptt.core.common.AutoCallState;
import com.milalia.eptt.core.common.CallEndReason;
import com.milalia.eptt.core.common.CallHistEntry;
import com.milalia.eptt.core.common.CallManagerState;
import com.milalia.eptt.core.common.Configuration;
import com.milalia.eptt.jcommon.Debugger;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * Routes call-engine events to the controller and to registered listeners (the engine holds it as
 * its call listener: CallInstance.eventListener, call2.CallManager.callListener). Listener callbacks are
 * posted to the service looper, so they never run on the thread that raised the event.
 */
public final class CallCoordinator {

    public final PttService service;
    public final EmergencyCallManager controller;
    public final Context context;
    /**
     * Registered ServiceFilter listeners. Each event method holds this object's lock only while
     * copying its items into an array, never while posting.
     */
    public final Dispatcher listeners = new Dispatcher(21, 0);
    /**
     * Bound to service.looper in the constructor; every listener task from this class is posted
     * here.
     */
    public final Handler handler;
    /**
     * Set only by the constructor, and only on the Sonim platform; it is reset to null again when
     * the device reports no PTT-call support.
     */
    public SonimApiFactory sonimFactory;
    /**
     * Stays null off Sonim or without PTT-call support, in which case onStateChange skips the
     * Sonim notifications.
     */
    public SonimPttCall sonimPttCall;
    public boolean recordStartPending = false;
    public boolean recordCompletePending = false;
    public boolean deliveryStartPending = false;
    public boolean burstCompletePending = false;
    public boolean cancelPending = false;
    /**
     * Holds the launchUi flag of the last group cancel that reached launchUi. While it is true,
     * further cancels with launchUi true don't launch the call screen again.
     */
    public boolean groupCallEnded = false;
    /** Cleared when an emergency start finds no call to escalate and schedules the group update instead. */
    public boolean emergencyCallStarted = false;

    public CallCoordinator(final PttService service, final EmergencyCallManager controller) {
        this.service = service;
        this.context = service.context;
        this.controller = controller;

        // Sonim setup: a factory is created and kept only if it reports PTT-call support.
        // Otherwise both Sonim fields end up null.
        if ((PlatformTunablesHelper.tunables() instanceof Sonim) && sonimFactory == null) {
            Debugger.i("CMO", "initSonim");
            sonimFactory = new SonimApiFactory(context);

            if (sonimFactory.isSonimPttCallSupported()) {
                Debugger.i("CMO", "initSonim sonimPttCallSupported");
                if (sonimPttCall == null) {
                    Debugger.i("CMO", "initSonim getSonimPttCall");
                    // The name passed is the canonical name of the class looked up under
                    // "uiCallClass", the same lookup launchUi uses to start the call screen.
                    sonimPttCall = sonimFactory.getSonimPttCall(com.google.gson.internal.a_2.metaDataClass(context, "uiCallClass").getCanonicalName());
                }
            } else {
                sonimFactory = null;
            }
            Debugger.i("CMO", "initSonim sonimPttCall=" + sonimPttCall);
        }

        // Created at the end of the constructor, so the event methods can post to it once
        // construction has finished.
        handler = new Handler(service.looper);
    }

    /**
     * Checks run in a fixed order and the first rejection wins. An ad hoc call not allowed by the
     * allowAdhocInSingleChannelIsolation tunable gives -20. DND or suspension gives -10 unless
     * isOverride is set. A busy phone or voice line gives -11, depending on call priority.
     * Returning 0 means accept. isOverride only bypasses the DND and suspension check, not the
     * voice-call checks.
     */
    public final int acceptIncomingCall(final boolean isOverride, final boolean isAdhocCall) {
        Debugger.i("CMO", "acceptIncomingCall: override/emergency=" + isOverride + ", isAdhoc=" + isAdhocCall);
        if (isAdhocCall) {
            if (!PlatformTunablesHelper.tunables().allowAdhocInSingleChannelIsolation) {
                return -20;
            }
        }
        final Configuration config = service.getConfiguration();

        // DND
        final int ringMode = service.serviceHelper.audioManager.getRingerMode();
        final boolean clientSideDnd;
        // Client-side DND applies only when feature key 18 is enabled. Vibrate mode uses
        // activateDndInVibrateMode. Silent mode, or Logger2.isSecure being true, uses
        // activateDndInSilentMode. A normal ringer never triggers DND.
        if (config != null && config.featureKeys[18]) {
            if (ringMode == AudioManager.RINGER_MODE_VIBRATE) { // vibrate mode
                // Check DnD setting
                clientSideDnd = config.activateDndInVibrateMode.use;
                if (clientSideDnd) {
                    Debugger.i("CMO", "Ringer mode is vibrate and DndOnVibrate is enabled");
                }
            } else if (ringMode == AudioManager.RINGER_MODE_SILENT || Logger2.isSecure(context)) {
                // Check DnD setting
                clientSideDnd = config.activateDndInSilentMode.use;
                if (clientSideDnd) {
                    Debugger.i("CMO", "Ringer mode is silent and DndOnSilent is enabled");
                }
            } else {
                clientSideDnd = false;
            }
        } else {
            clientSideDnd = false;
        }

        // Always top-side reject if dnd/suspension in effect
        final boolean suspended = service.processSuspensionState();
        if (!isOverride && (clientSideDnd || suspended)) {
            Debugger.w("CMO", "acceptIncomingCall: Reject: clientSideDnd=" + clientSideDnd + ", suspended=" + suspended);
            return -10;
        }

        final int callPriority;
        if (config != null) {
            callPriority = config.callPriority.use;
        } else {
            // Without a configuration the priority falls back to 3, which rejects the PTT call
            // when the phone is busy.
            callPriority = 3; // default value
        }

        try {
            final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            int phoneCallState = TelephonyManager.CALL_STATE_IDLE;
            if (tm != null) {
                phoneCallState = tm.getCallState();
            }

            Debugger.i("CMO", "callPriority=" + callPriority + ", phoneCallState=" + phoneCallState);

            // A non-idle phone ends the decision here. For example, priority 1 ends the
            // circuit-switched call and returns 0, priority 2 or 3 returns -11, and any other
            // value returns 0 and leaves the voice call alone. An idle phone falls through to the
            // generic check.
            if (phoneCallState != TelephonyManager.CALL_STATE_IDLE) {
                if (callPriority == 1) {
                    // End voice call and accept PTT call
                    Debugger.i("CMO", "We has priority. Ending voice call: result=" + service.networkMonitor.endCsCall());
                    return 0;
                } else if (callPriority == 2 || callPriority == 3) {
                    // Reject PTT call
                    Debugger.i("CMO", "Voice has priority. Rejecting PTT call");
                    return -11;
                } else {
                    // Accept PTT call. Leave voice call alone
                    Debugger.i("CMO", "No preference. Accept PTT call. Leave voice call alone");
                    return 0;
                }
            }
        } catch (Exception ex) {
            // A telephony failure is only logged; the generic voice-state check below still runs.
            Debugger.e("CMO", "ERROR: could not connect to telephony subsystem");
            Debugger.e("CMO", "Exception object: " + ex);
        }

        try {
            int voiceCallState = service.networkMonitor.defaultCallState;
            Debugger.i("CMO", "Generic: CallPriority = " + callPriority + ", " + voiceCallState);

            // Any non-zero defaultCallState counts as busy, whatever the call priority. An
            // exception while reading it is treated as having no voice support, and the call is
            // accepted.
            if (voiceCallState != 0) {
                // Busy
                Debugger.i("CMO", "Generic: Voice has priority. Rejecting PTT call: " + voiceCallState);
                return -11;
            }
        } catch (Exception e) {
            // No voice call support
        }

        return 0;
    }

    public final void onStateChange(final int state) {
        Debugger.i("CMO", "stateChange: " + CallManagerState.getName(state));

        // State 1 is taken as a PTT call starting and every other state as ending. The Sonim
        // in-progress flag is set only for priority 1 or 3, with 3 used when there is no
        // configuration. It is cleared on any other state whatever the priority.
        if (state == 1) {
            if (sonimPttCall != null) {
                // Tell Sonim we have a PTT call in process, if appropriate
                final Configuration cfg = service.getConfiguration();
                final int callPriority = cfg != null ? cfg.callPriority.use : 3;
                com.bumptech.glide.e_2.b(callPriority, "onPttCallStarted callPriority=", "CMO");
                if (callPriority == 1 || callPriority == 3) {
                    if (sonimPttCall != null) {
                        sonimPttCall.setPttCallInProgress(true);
                    }
                }
            }
        } else {
            if (sonimPttCall != null) {
                final StringBuilder message = new StringBuilder("onPttCallEnded callPriority=");
                final Configuration cfg = service.getConfiguration();
                com.bumptech.glide.c_2.b(message, cfg != null ? cfg.callPriority.use : 3, "CMO");
                if (sonimPttCall != null) {
                    sonimPttCall.setPttCallInProgress(false);
                }
            }
        }

        final ServiceFilter[] snapshot;
        synchronized (listeners) {
            // The listener list is copied under its lock, then the lock is released before
            // posting. Each listener gets its own ListenerTask carrying the state.
            snapshot = (ServiceFilter[]) listeners.getItems().toArray(new ServiceFilter[0]);
        }
        LogHelper.logInt(new StringBuilder("deliver to "), snapshot.length, "CMO");
        for (final ServiceFilter b : snapshot) {
            handler.post(new ListenerTask(b, state, 0));
        }
    }

    /**
     * Error 36 is dropped when its details are "FloorRequest" or "FloorRelease" and the source
     * call is idle. For example, src 7 with no active channel whose instanceId is 7 gives
     * callState 0, so "FloorRelease" returns early. In that case there is no server-error update,
     * no bonk and no listener delivery.
     */
    public final void onCallError(final int src, final int errorCode, final String errorDetails) {
        // Ignore FR error if call not in progress
        if (errorCode == 36) {
            final CallInstance[] calls;
            // Active channels are copied under their own lock, so the search below runs without
            // holding it.
            synchronized (controller.floorController.activeChannels) {
                calls = controller.floorController.activeChannels.toArray(new CallInstance[0]);
            }
            CallInstance call = null;
            for (final CallInstance candidate : calls) {
                if (candidate.instanceId == src) {
                    call = candidate;
                    break;
                }
            }
            int callState = (call != null) ? call.callState : 0;
            if (callState == 0 && errorDetails != null) {
                if (errorDetails.equals("FloorRequest") || errorDetails.equals("FloorRelease")) {
                    Debugger.i("CMO", "Ignore " + errorDetails + " error");
                    return;
                }
            }
        }

        // Codes 33, 35, 15, 16 and 49 clear the service's server-error flag. Every other code sets
        // it, including 19 and any 36 that passed the filter above.
        switch (errorCode) {
            case 33:
            case 35:
            case 15:
            case 16:
            case 49:
                service.setServerError(false);
                break;
            default:
                service.setServerError(true);
                break;
        }

        // Play bonk sound
        switch (errorCode) {
            // The busy bonk plays for 19, 35, 15 and 16, so code 19 both sets the server error and
            // plays the bonk.
            case 19:
            case 35:
            case 15:
            case 16:
                if (service.serviceHelper != null) {
                    service.serviceHelper.playBusyBonk();
                }
                break;
            default:
                break;
        }

        final ServiceFilter[] snapshot;
        synchronized (listeners) {
            snapshot = (ServiceFilter[]) listeners.getItems().toArray(new ServiceFilter[0]);
        }
        LogHelper.logInt(new StringBuilder("deliver to "), snapshot.length, "CMO");
        for (final ServiceFilter b : snapshot) {
            // Each listener receives the source id, error code and details as one posted task.
            handler.post(new ListenerPayloadTask(b, src, errorCode, errorDetails, 0));
        }
    }

    /**
     * Reports a canceled group call to the controller and the listeners.
     *
     * @param groupId  The group id
     * @param reason   Canceling reason
     * @param launchUi flag passed on to the call screen launch
     */
    public final void onGroupCallCanceled(final int groupId, final int reason, boolean launchUi) {
        Debugger.i("CMO", com.bumptech.glide.c_2.a(groupId, "groupCallCanceled, gid=", ", reason=").append(CallEndReason.getName(reason))
                .append("(").append(reason).append("), ear=").append(launchUi).toString());

        // The controller is told first, synchronously, with no call instance. Listener tasks only
        // run later on the handler.
        controller.onCallEnded(null, reason, launchUi);

        final ServiceFilter[] snapshot;
        synchronized (listeners) {
            snapshot = (ServiceFilter[]) listeners.getItems().toArray(new ServiceFilter[0]);
        }
        LogHelper.logInt(new StringBuilder("deliver to "), snapshot.length, "CMO");
        for (final ServiceFilter b : snapshot) {
            handler.post(new ListenerDispatch(b, groupId, reason, launchUi));
        }

        // Launch call screen, unless the flag was already set by the previous cancel
        if (!launchUi || !groupCallEnded) {
            groupCallEnded = launchUi;
            launchUi(reason, launchUi);
        }
    }

    /**
     * Starts the call screen only when no running process named after this package has foreground
     * importance. A negative reason leaves out the end-reason extra, and nothing is started when
     * the "uiCallClass" lookup yields null.
     */
    public final void launchUi(final int reason, final boolean launchUi) {
        // Launch call screen, if not already on foreground
        boolean isPttServiceOnForeground = false;
        final ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = manager.getRunningAppProcesses();
        // getRunningAppProcesses can return null; that case counts as not in the foreground, so
        // the screen is launched.
        if (appProcesses != null) {
            final String packageName = context.getPackageName();
            for (final ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && appProcess.processName.equals(packageName)) {
                    isPttServiceOnForeground = true;
                    break;
                }
            }
        }

        Logger2.logFlag("launchUi ", "CMO", isPttServiceOnForeground);
        if (!isPttServiceOnForeground) {
            final Class<?> cls = com.google.gson.internal.a_2.metaDataClass(context, "uiCallClass");
            if (cls != null) {
                final Intent intent = new Intent(context, cls);
                // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a
                // non-activity context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_FROM_BACKGROUND);
                intent.setAction("com.milalia.eptt.android.PTT_CALL");
                // The launchUi flag becomes the emergency-call extra on the intent.
                if (launchUi) {
                    intent.putExtra("com.milalia.eptt.android.IS_EMERGENCY_CALL", true);
                }
                if (reason >= 0) {
                    intent.putExtra("com.milalia.eptt.android.CALL_END_REASON", reason);
                }
                context.startActivity(intent);
            }
        }
    }

    /**
     * Unlike group cancels, ad hoc cancels pass launchUi false to the controller and never launch
     * the call screen. A null callIds is logged as count 0 but still posted to listeners as null.
     */
    public final void onAdhocCallCanceled(final int[] callIds, final int reason) {
        LogHelper.appendAndLog(new StringBuilder("adhocCallCanceled, count=").append(callIds != null ? callIds.length : 0).append(", reason=")
                .append(CallEndReason.getName(reason)).append("(").append(reason), ")", "CMO");

        controller.onCallEnded(null, reason, false);

        final ServiceFilter[] snapshot;
        synchronized (listeners) {
            snapshot = (ServiceFilter[]) listeners.getItems().toArray(new ServiceFilter[0]);
        }
        LogHelper.logInt(new StringBuilder("deliver to "), snapshot.length, "CMO");
        for (final ServiceFilter b : snapshot) {
            handler.post(new DispatchTask(b, callIds, reason, 3));
        }
    }

    /**
     * Converts the engine entry into an individual entry when callType is 1, and a group entry
     * otherwise. It then writes the entry to the recents database and updates the auto-call test
     * counters. Finally it notifies listeners, may start the missed-call alert, schedules a
     * CallTimerTask and refreshes the status bar.
     */
    public final void addCallHistoryEntry(final CallHistEntry entry) {
        AbstractCallHistEntry callHistEntry;
        // Correct entry class based on type
        if (entry.callType == 1) {
            callHistEntry = new IndividualCallHistEntry();
        } else {
            callHistEntry = new GroupCallHistEntry();
        }

        // Copy most of the common fields
        callHistEntry.callid = entry.callid;
        callHistEntry.duration = entry.duration;
        callHistEntry.endReason = entry.endReason;
        callHistEntry.missed = entry.missed;
        callHistEntry.mobileOriginated = entry.mobileOriginated;
        callHistEntry.timestamp = entry.timestamp;
        callHistEntry.callType = entry.callType;
        callHistEntry.callAnswerType = entry.callAnswerType;
        callHistEntry.groupId = entry.groupId;
        callHistEntry.groupName = entry.groupName;
        callHistEntry.originator = entry.originator;

        final List<CallHistEntry.Participant> participants = entry.participants;
        if (participants != null) {
            callHistEntry.participantCount = participants.size();
            // The participant list is copied into a new list, and participantCount is set only
            // when participants exist; otherwise it keeps the new entry's default.
            callHistEntry.participants = new ArrayList<>(entry.participants);
        }

        callHistEntry.voiceRecorderUuid = entry.voiceRecorderUuid;

        // The key and nonce are copied into fresh arrays only when non-empty. A null or
        // zero-length source leaves the copy's field at its default.
        if (entry.voiceRecorderKey != null && entry.voiceRecorderKey.length > 0) {
            byte[] key = new byte[entry.voiceRecorderKey.length];
            callHistEntry.voiceRecorderKey = key;
            System.arraycopy(entry.voiceRecorderKey, 0, key, 0, entry.voiceRecorderKey.length);
        }

        if (entry.voiceRecorderNonce != null && entry.voiceRecorderNonce.length > 0) {
            byte[] nonce = new byte[entry.voiceRecorderNonce.length];
            callHistEntry.voiceRecorderNonce = nonce;
            System.arraycopy(entry.voiceRecorderNonce, 0, nonce, 0, entry.voiceRecorderNonce.length);
        }

        // Store the entry in the recents database
        final TaggedDispatcher recentsHolder = service.recentsManager;
        final boolean callHistoryIsFull;
        if (recentsHolder != null) {
            final RecentsDatabase recents = (RecentsDatabase) recentsHolder.primary;
            final long startTime = System.currentTimeMillis();
            if (!(callHistEntry instanceof GroupCallHistEntry) && !(callHistEntry instanceof IndividualCallHistEntry)) {
                callHistoryIsFull = false;
            } else {
                final SQLiteDatabase db = recents.db;
                final Cursor cursor = db.rawQuery("SELECT _id FROM recents ORDER BY _id", null);
                String oldIds;
                if (cursor != null) {
                    final int count = cursor.getCount();
                    final PlatformTunables tunables = recents.tunables;
                    // Once the limit is reached, collect the oldest ids (at most 5) for deletion
                    if (count >= tunables.recentsMax) {
                        int deleteCount = cursor.getCount() + 1 - tunables.recentsMax;
                        if (deleteCount > 5) {
                            deleteCount = 5;
                        }
                        final StringBuilder ids = new StringBuilder();
                        for (int n = 0; n < deleteCount; n++) {
                            cursor.moveToNext();
                            if (n > 0) {
                                ids.append(',');
                            }
                            ids.append(cursor.getInt(0));
                        }
                        oldIds = ids.toString();
                    } else {
                        oldIds = null;
                    }
                    // The cursor is closed before the transaction begins; a failure to close is
                    // ignored.
                    try {
                        cursor.close();
                    } catch (Exception e) {
                    }
                } else {
                    oldIds = null;
                }

                // The deletes and inserts share one transaction. Anything thrown before
                // setTransactionSuccessful makes endTransaction roll all of them back, so old rows
                // are never removed without the new one being added.
                db.beginTransaction();
                try {
                if (oldIds != null) {
                    Debugger.i("RDA", "Delete old call ids ".concat(oldIds));
                    db.execSQL("DELETE FROM recents WHERE _id IN (" + oldIds + ");");
                    db.execSQL("DELETE FROM participants WHERE rid IN (" + oldIds + ");");
                    // History is reported full only when this insert actually deleted old rows.
                    callHistoryIsFull = true;
                } else {
                    callHistoryIsFull = false;
                }

                final ContentValues values = new ContentValues();
                // The two types map fields differently. Individual rows take callfrom and entryId
                // from the group name and id, and put the originator in separate columns. Group
                // rows take entryId and callfrom from the originator's user id and username.
                // Booleans are stored as the strings "1" and "0".
                if (callHistEntry instanceof IndividualCallHistEntry) {
                    final IndividualCallHistEntry typedEntry = (IndividualCallHistEntry) callHistEntry;
                    values.put("callfrom", typedEntry.groupName);
                    values.put("type", 1);
                    values.put("duration", callHistEntry.duration);
                    values.put("endReason", callHistEntry.endReason);
                    values.put("missed", callHistEntry.missed ? "1" : "0");
                    values.put("mobileOriginated", callHistEntry.mobileOriginated ? "1" : "0");
                    values.put("timestamp", callHistEntry.timestamp);
                    values.put("entryId", typedEntry.groupId);
                    final CallHistEntry.Participant originator = typedEntry.originator;
                    if (originator != null) {
                        values.put("originatorUid", originator.userId);
                        values.put("originator", typedEntry.originator.username);
                        values.put("firstname", typedEntry.originator.firstName);
                        values.put("lastname", typedEntry.originator.lastName);
                    }
                    final UUID voiceRecorderUuid = typedEntry.voiceRecorderUuid;
                    // The key and nonce are written only together with a UUID, and can be null if
                    // the source arrays were empty.
                    if (voiceRecorderUuid != null) {
                        values.put("voiceRecorderUuid", voiceRecorderUuid.toString());
                        values.put("voiceRecorderKey", typedEntry.voiceRecorderKey);
                        values.put("voiceRecorderNonce", typedEntry.voiceRecorderNonce);
                    }
                    values.put("participantCount", typedEntry.participantCount);
                } else {
                    final GroupCallHistEntry typedEntry = (GroupCallHistEntry) callHistEntry;
                    values.put("type", 0);
                    values.put("duration", callHistEntry.duration);
                    values.put("endReason", callHistEntry.endReason);
                    values.put("missed", callHistEntry.missed ? "1" : "0");
                    values.put("mobileOriginated", callHistEntry.mobileOriginated ? "1" : "0");
                    values.put("timestamp", callHistEntry.timestamp);
                    final CallHistEntry.Participant originator = typedEntry.originator;
                    if (originator != null) {
                        values.put("entryId", originator.userId);
                        values.put("callfrom", typedEntry.originator.username);
                        values.put("firstname", typedEntry.originator.firstName);
                        values.put("lastname", typedEntry.originator.lastName);
                    }
                    final UUID voiceRecorderUuid = typedEntry.voiceRecorderUuid;
                    if (voiceRecorderUuid != null) {
                        values.put("voiceRecorderUuid", voiceRecorderUuid.toString());
                        values.put("voiceRecorderKey", typedEntry.voiceRecorderKey);
                        values.put("voiceRecorderNonce", typedEntry.voiceRecorderNonce);
                    }
                    values.put("participantCount", typedEntry.participantCount);
                }
                // The returned row id becomes each participant row's rid, linking them to this
                // recents row.
                callHistEntry.id = db.insert("recents", null, values);

                if (callHistEntry.participants != null) {
                    final ContentValues participantValues = new ContentValues();
                    for (int n = 0; n < callHistEntry.participants.size(); n++) {
                        final CallHistEntry.Participant participant = callHistEntry.participants.get(n);
                        // A single ContentValues is reused, so it is cleared for every
                        // participant. Null names are stored as empty strings, and the phone
                        // number is always empty.
                        participantValues.clear();
                        participantValues.put("rid", callHistEntry.id);
                        participantValues.put("uid", participant.userId);
                        String username = participant.username;
                        if (username == null) {
                            username = "";
                        }
                        participantValues.put("username", username);
                        String firstName = participant.firstName;
                        if (firstName == null) {
                            firstName = "";
                        }
                        participantValues.put("firstname", firstName);
                        String lastName = participant.lastName;
                        if (lastName == null) {
                            lastName = "";
                        }
                        participantValues.put("lastname", lastName);
                        participantValues.put("phonenumber", "");
                        db.insert("participants", null, participantValues);
                    }
                }
                db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }

                // Vacuum the database every 50 inserts
                if (++recents.entryCount > 50) {
                    recents.entryCount = 0;
                    final Thread thread = new TaskThread(2, recents);
                    thread.setName("RdbVacuum");
                    thread.start();
                }
                Debugger.w("RDA", "addRecentCall, took " + (System.currentTimeMillis() - startTime));
            }
            synchronized (recentsHolder) {
                // Cleared under the holder's lock after every add whenever a recents manager
                // exists.
                recentsHolder.secondary = null;
            }
        } else {
            callHistoryIsFull = false;
        }

        final CallRecordingManager recordingManager = service.playbackManager;
        // Without a playback manager, storage is treated as not exceeded.
        final boolean storageSpaceExceeded = recordingManager != null ? recordingManager.recorder.isStorageLimitExceeded(false) : false;

        // Check for email support triggers, increment call count if set
        final EmergencyCallManager controller = this.controller;
        // While auto-call testing is enabled, every history entry bumps the counter. For example,
        // with selectedRxIndex 10 and SPECIFIED_CALL_NUMBER, the 10th entry emails the results,
        // requests floor release and resets the count to 0. NONE does the same at the threshold
        // but sends no email. Other conditions whose trigger is false let the count keep growing.
        if (controller.floorController.historyRecorder.autoCallState != AutoCallState.DISABLED) {
            final int count = controller.autoCallCount + 1;
            controller.autoCallCount = count;
            final ESChatCallManager.AutoCallTesterEmailCondition condition = controller.autoCallTesterEmailCondition;

            if ((condition == ESChatCallManager.AutoCallTesterEmailCondition.CALL_HISTORY_FULL && callHistoryIsFull)
                    || (condition == ESChatCallManager.AutoCallTesterEmailCondition.CALL_RECORDING_STORAGE_FULL && storageSpaceExceeded)
                    || (condition == ESChatCallManager.AutoCallTesterEmailCondition.SPECIFIED_CALL_NUMBER && count >= controller.selectedRxIndex)) {
                service.fileLogger.sendEmailSupport(
                        service.fileLogger.buildEmailSubject() + "Auto Call Test Results, condition=" + this.controller.autoCallTesterEmailCondition + ", count=" + this.controller.autoCallCount,
                        null, null);
                this.controller.requestFloorRelease();
                this.controller.autoCallCount = 0;
            } else if (condition == ESChatCallManager.AutoCallTesterEmailCondition.NONE && count >= controller.selectedRxIndex) {
                controller.requestFloorRelease();
                this.controller.autoCallCount = 0;
            }
        }

        final ServiceFilter[] snapshot;
        synchronized (listeners) {
            snapshot = (ServiceFilter[]) listeners.getItems().toArray(new ServiceFilter[0]);
        }
        for (final ServiceFilter b : snapshot) {
            // Listeners receive the original engine entry, not the typed copy stored in the
            // database.
            handler.post(new CallTask(b, 21, entry));
        }

        // Play missed call tone if attention mode
        final Configuration cfg = service.getConfiguration();
        final boolean playEndlessAlert = cfg != null && cfg.missedCallEndlessAlert.use;
        Logger2.logFlag("addEntry: playEndlessAlert setting=", "CMO", playEndlessAlert);
        // The endless alert is only for incoming missed calls, and only when
        // missedCallEndlessAlert is enabled.
        if (!entry.mobileOriginated && entry.missed && playEndlessAlert) {
            Debugger.i("CMO", "playEndlessAlert");
            service.serviceHelper.startEndlessAlert(true, false);
        }

        if (service.coreService != null) {
            // The CallTimerTask runs about one second later, and only when a core service exists.
            service.scheduler.schedule(new CallTimerTask(service, entry), 1000L);
        }

        // Update status bar
        service.updateNotificationStatus();
    }
}
