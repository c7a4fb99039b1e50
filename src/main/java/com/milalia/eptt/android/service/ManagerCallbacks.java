package com.milalia.eptt.android.service;

import android.content.Context;
import android.os.Handler;
import android.os.Process;

import com.milalia.eptt.core.common.Configuration;
import com.milalia.eptt.core.common.ContactList;
import com.milalia.eptt.core.common.GroupList;
import com.milalia.eptt.core.common.List;
import com.milalia.eptt.jcommon.Debugger;

import app.tasks2.DispatchTask;
import observers.ManagerObserver;
import app.snackbar.Dispatcher;
import app.tasks.CallTask;

import java.util.ArrayList;

/**
 * Core observer. Most callbacks post their work onto handler, so it runs on manager.looper instead
 * of the caller's thread.
 */
public final class ManagerCallbacks implements ManagerObserver, CallStateNotifier {

    private static final String TAG = "MO";

    public final PttService manager;
    public final Dispatcher pendingQueue;
    public final Context context;
    public final Handler handler;
    public final ArrayList listeners;

    public boolean started, enabled;

    public ManagerCallbacks(final PttService manager) {
        // Starts with started false and enabled true.
        pendingQueue = new Dispatcher(21, 0);
        listeners = new ArrayList(10);
        started = false;
        enabled = true;
        this.manager = manager;
        context = manager.context;
        handler = new Handler(manager.looper);
    }

    @Override
    public void reportError(final int errorCode, final String errorMsg) {
        Debugger.e(TAG, "error: " + errorCode + ", details: " + errorMsg);
        handler.post(new DispatchTask(this, errorCode, errorMsg, 7));
    }

    @Override
    public void notifyList(final List list) {
        handler.post(new CallTask(this, 27, list));
    }

    @Override
    public void boostThreadPriority() {
        // This applies to the calling thread, so it must be invoked from the thread to be boosted.
        Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
        Debugger.e(TAG, "Core thread priority set to " + Process.getThreadPriority(Process.myTid()));
    }

    @Override
    public void onConnectionStateChanged() {
        handler.post(new ServiceStateRunnable(this, 1));
    }

    @Override
    public void reportGroupMemberPresenceFailure(final int groupId) {
        com.bumptech.glide.e_2.b(groupId, "groupMemberPresenceFailure gid=", TAG);

        // The snapshot is copied under the queue lock, and posting happens after the lock is
        // released. Entries added later miss this event. A non-BleScanCallbacks item would throw
        // ArrayStoreException.
        BleScanCallbacks[] arr = {};
        synchronized (pendingQueue) {
            arr = (BleScanCallbacks[]) pendingQueue.getItems().toArray(arr);
        }

        for (final BleScanCallbacks runnable : arr) {
            handler.post(new SdkEventDispatcher(runnable, groupId, 2));
        }
    }

    @Override
    public void reportServiceStateUpdate() {
        Debugger.i(TAG, "serviceStateUpdate");
        handler.post(new ServiceStateRunnable(this, 3));
    }

    @Override
    public void reportStateReset() {
        handler.post(new ServiceStateRunnable(this, 0));
    }

    @Override
    public String getPassword() {
        Debugger.i(TAG, "getPassword");

        // Fallback order: the activation code, then config.password, then the serial number. A
        // null at each step moves to the next.
        String password = manager.getActivationCode();
        if (password != null) {
            return password;
        }

        Debugger.e(TAG, "activation code was null in shared preferences. try using config.password");
        final Configuration config = manager.getConfiguration();
        if (config != null) {
            password = config.password;
            if (password != null) {
                return password;
            }
        }

        Debugger.w(TAG, "could not get password from config. Use serial number");
        return manager.getSerialNumber();
    }

    @Override
    public void onCallStateChanged(final int groupId) {
        // Same snapshot-then-post pattern as reportGroupMemberPresenceFailure, with kind 0 instead
        // of 2.
        BleScanCallbacks[] arr = {};
        synchronized (pendingQueue) {
            arr = (BleScanCallbacks[]) pendingQueue.getItems().toArray(arr);
        }
        for (final BleScanCallbacks runnable : arr) {
            handler.post(new SdkEventDispatcher(runnable, groupId, 0));
        }
    }

    /** The contacts' presence changed: the list is stored and told as a new contact list. */
    public void onContactPresenceChanged(final ContactList list) {
        notifyList(list);
    }

    /** The groups' presence changed: the list is stored and told as a new group list. */
    public void onGroupPresenceChanged(final GroupList list) {
        notifyList(list);
    }

    /**
     * The core's location manager is ready (feature key 1): the service creates its map manager
     * and tells the listeners (ServiceStateRunnable kind 1, as onConnectionStateChanged posts).
     */
    public void onLocationAvailable() {
        onConnectionStateChanged();
    }

    /**
     * Messaging is allowed: the service creates its message store and tells the listeners
     * (ServiceStateRunnable kind 0, as reportStateReset posts). The core tells this as the server's
     * feature notice 0 arrives with feature key 7 on, before it posts that notice's task, which is
     * what sets the service's messagesAllowed: set first here, the store is created and joined to
     * the core's MessagingManager, else kind 0 found no store and the observers were never joined.
     */
    public void onMessagingAvailable() {
        handler.post(() -> manager.messagesAllowed = true);
        reportStateReset();
    }
}
