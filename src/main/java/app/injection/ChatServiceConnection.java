/*
 * Tracks the binding to the chat service in static, process-wide state. onServiceConnected stores
 * the LocalBinder and calls checkSdkReady. That method sets bound and fires the Bound callbacks
 * only once the service reports ready; otherwise it schedules a BackgroundTimerTask for 500 ms
 * later. onServiceDisconnected clears the state and fires the UnBound callbacks. Callers register
 * callbacks by id and type and remove them by id. startTimer forwards work to the core manager's
 * session collection only while bound.
 */
package app.injection;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import callback.ActionCallback;
import collections.ListKt;
import com.milalia.eptt.android.ESChatServiceConnection$Callback$Type;
import com.milalia.eptt.android.service.AbstractServiceComponent;
import com.milalia.eptt.android.service.PttService;
import com.milalia.eptt.android.service.LocalBinder;
import com.milalia.eptt.jcommon.Debugger;
import ordering.ElementOrder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Timer;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ChatServiceConnection implements ServiceConnection {
    /**
     * True only after checkSdkReady saw a ready service; reset to false by onServiceDisconnected.
     */
    public static boolean bound;
    /**
     * Binder from the latest onServiceConnected; null before the first connection and after a
     * disconnect.
     */
    public static LocalBinder serviceCore;
    /**
     * Pending retry timer from checkSdkReady, or null; each checkSdkReady call cancels and clears
     * it first.
     */
    public static Timer timer;
    /**
     * Copy-on-write list, so the loops below walk a snapshot even while callbacks are added or
     * removed concurrently.
     */
    public static final CopyOnWriteArrayList callbacks = new CopyOnWriteArrayList();
    /**
     * Shared connection object; all its state lives in static fields.
     */
    public static final ChatServiceConnection instance = new ChatServiceConnection();

    public static void checkSdkReady() {
        StringBuilder sb = new StringBuilder("checkSdkReady bound=");
        sb.append(bound);
        Debugger.w("ESC", sb.toString());
        // Cancelling the previous timer first keeps at most one retry outstanding after each call.
        Timer timer2 = timer;
        if (timer2 != null) {
            timer2.cancel();
        }
        timer = null;
        // Once bound, callbacks are not fired again, so repeated connects do not re-run Bound
        // callbacks.
        if (bound) {
            return;
        }
        LocalBinder localBinder2 = serviceCore;
        if (localBinder2 != null && localBinder2.service.isReadyToUse()) {
            Debugger.w("ESC", "checkSdkReady success");
            // bound is set before notifying, so a callback registered during notification is run
            // at once by addBoundCallback.
            bound = true;
            notifyCallbacks(ESChatServiceConnection$Callback$Type.Bound);
            return;
        }
        StringBuilder sb2 = new StringBuilder("checkSdkReady wait coreManager=");
        LocalBinder localBinder3 = serviceCore;
        sb2.append(localBinder3 != null ? localBinder3.service.coreManager : null);
        Debugger.w("ESC", sb2.toString());
        // The core is not ready yet, so check again after a short delay.
        Timer timer3 = new Timer();
        timer3.schedule(new BackgroundTimerTask(), 500L);
        timer = timer3;
    }

    /**
     * Collects the callbacks whose type matches, sorts them with ElementOrder(3) and invokes each
     * one in that order; with no matches nothing runs.
     */
    public static void notifyCallbacks(ESChatServiceConnection$Callback$Type eSChatServiceConnection$Callback$Type) {
        CopyOnWriteArrayList copyOnWriteArrayList = callbacks;
        ArrayList arrayList = new ArrayList();
        for (Object next : copyOnWriteArrayList) {
            if (((CallbackKey) next).type == eSChatServiceConnection$Callback$Type) {
                arrayList.add(next);
            }
        }
        Iterator it = ListKt.sortedWith(arrayList, new ElementOrder(3)).iterator();
        while (it.hasNext()) {
            ((CallbackKey) it.next()).block.invoke();
        }
    }

    /**
     * Registers a Bound callback under id i, with i2 stored in its key. If the connection is
     * already bound with a core manager, the action also runs at once and is still registered for
     * later Bound events. Registration is skipped when a Bound entry with the same id exists, so
     * the first action for an id wins; adding id 5 twice keeps the first action.
     */
    public static void addBoundCallback(int i, int i2, ActionCallback actionCallback) {
        if (bound) {
            LocalBinder localBinder = serviceCore;
            if (localBinder != null && localBinder.service.coreManager != null) {
                Debugger.i("ESC", "Already bound with service, run " + i);
                actionCallback.invoke();
            }
        }
        CopyOnWriteArrayList copyOnWriteArrayList = callbacks;
        ArrayList arrayList = new ArrayList();
        for (Object next : copyOnWriteArrayList) {
            CallbackKey callbackKey = (CallbackKey) next;
            if (callbackKey.callbackId == i && callbackKey.type == ESChatServiceConnection$Callback$Type.Bound) {
                arrayList.add(next);
            }
        }
        if (arrayList.isEmpty()) {
            CallbackKey callbackKey = new CallbackKey(ESChatServiceConnection$Callback$Type.Bound, actionCallback, i, i2);
            if (!copyOnWriteArrayList.contains(callbackKey)) {
                copyOnWriteArrayList.add(callbackKey);
            }
        }
    }

    /**
     * Mirror of addBoundCallback for UnBound. The action runs at once only when not bound while
     * serviceCore and its coreManager are both present, and an existing UnBound entry with the
     * same id blocks a second registration.
     */
    public static void addUnboundCallback(int i, ActionCallback actionCallback) {
        if (!bound) {
            LocalBinder localBinder = serviceCore;
            if (localBinder != null && localBinder.service.coreManager != null) {
                Debugger.i("ESC", "Already unbounded from service, run " + i);
                actionCallback.invoke();
            }
        }
        CopyOnWriteArrayList copyOnWriteArrayList = callbacks;
        ArrayList arrayList = new ArrayList();
        for (Object next : copyOnWriteArrayList) {
            CallbackKey callbackKey = (CallbackKey) next;
            if (callbackKey.callbackId == i && callbackKey.type == ESChatServiceConnection$Callback$Type.UnBound) {
                arrayList.add(next);
            }
        }
        if (arrayList.isEmpty()) {
            CallbackKey callbackKey = new CallbackKey(ESChatServiceConnection$Callback$Type.UnBound, actionCallback, i, 0);
            if (!copyOnWriteArrayList.contains(callbackKey)) {
                copyOnWriteArrayList.add(callbackKey);
            }
        }
    }

    /**
     * Removes every callback with id i, both Bound and UnBound; matches are gathered first and
     * then removed one by one.
     */
    public static void removeCallbacks(int i) {
        CopyOnWriteArrayList copyOnWriteArrayList = callbacks;
        ArrayList arrayList = new ArrayList();
        for (Object next : copyOnWriteArrayList) {
            if (((CallbackKey) next).callbackId == i) {
                arrayList.add(next);
            }
        }
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            copyOnWriteArrayList.remove((CallbackKey) it2.next());
        }
    }

    public static void startTimer(AbstractServiceComponent abstractServiceComponent, long j) {
        com.google.gson.internal.bind.a_2.k("timer", abstractServiceComponent);
        // Silently does nothing unless bound and both serviceCore and its coreManager are
        // non-null; otherwise the component is scheduled with delay j.
        if (!bound) {
            return;
        }
        LocalBinder localBinder = serviceCore;
        if (localBinder == null) {
            return;
        }
        PttService chatCoreManager = localBinder.service.coreManager;
        if (chatCoreManager == null) {
            return;
        }
        chatCoreManager.sessionCollection.scheduleMessage(abstractServiceComponent, j);
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // Any binder that is not a LocalBinder is ignored, and the state stays unchanged.
        if (iBinder instanceof LocalBinder) {
            StringBuilder sb = new StringBuilder("onServiceConnected name=");
            sb.append(componentName);
            sb.append(" binder=");
            sb.append(iBinder);
            Debugger.w("ESC", sb.toString());
            serviceCore = (LocalBinder) iBinder;
            checkSdkReady();
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        // State is cleared before notifying, so UnBound callbacks see bound false and serviceCore
        // null.
        bound = false;
        serviceCore = null;
        notifyCallbacks(ESChatServiceConnection$Callback$Type.UnBound);
    }
}
