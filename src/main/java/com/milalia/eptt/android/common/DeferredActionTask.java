/*
 * Groups several small deferred actions in one Runnable, chosen by type and applied to target with
 * a boolean flag, so callers can post them to a handler. Type 0 ends location use on a
 * LocationTracker, 1 sets the visibility of a tab's positive button, and 2 dispatches an
 * EmergencyCall event. Type 3 stores and dispatches the server connection state, and any other
 * type handles a PTT key release.
 */
package com.milalia.eptt.android.common;

import android.os.Handler;
import android.widget.Button;

import com.milalia.eptt.android.fragment.TabFragment;
import com.milalia.eptt.android.sdklisteners.ESChatEventListener;
import com.milalia.eptt.android.service.PttState;
import com.milalia.eptt.jcommon.Debugger;

import app.events.CallFloorNotifier;
import app.events2.ConnectedToServer;
import app.events2.EmergencyCall;
import androidx.core.view.ViewKt;

public final class DeferredActionTask implements Runnable {
    public final int type;
    public final Object target;
    public final boolean flag;

    public DeferredActionTask(int type, Object target, boolean flag) {
        this.type = type;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void run() {
        boolean changed = false;
        boolean flag = this.flag;
        Object target = this.target;
        // target must have the class its type expects, or the cast throws ClassCastException when
        // the task runs.
        switch (this.type) {
            case 0:
                LocationTracker locationTracker = (LocationTracker) target;
                // A true flag also withdraws the core's request before the tracker decides whether
                // to release or keep updates.
                if (flag) {
                    locationTracker.coreRequested = false;
                }
                locationTracker.deactivateLocationUpdating();
                return;
            case 1:
                TabFragment fragment = (TabFragment) target;
                Debugger.i("TABFRG", "updateEmeButton showEmgBtn=" + flag);
                Button btnEmergency = fragment.getTabBinder().positiveButton;
                ViewKt.setVisible(btnEmergency, flag);
                return;
            case 2:
                CallFloorNotifier callFloorNotifier = (CallFloorNotifier) target;
                callFloorNotifier.listener.dispatchEvent(new EmergencyCall(callFloorNotifier.call, flag));
                return;
            case 3:
                ESChatEventListener eventListener = (ESChatEventListener) target;
                com.google.gson.internal.a_2.q("EVL", "connectedToServer=" + flag);
                eventListener.listenerState.setValue(flag);
                eventListener.dispatchEvent(new ConnectedToServer(flag));
                return;
            default:
                // Mode 2 marks the key as released. A second release while already in mode 2 only
                // clears the timestamp and sends nothing.
                PttState pttState = (PttState) target;
                if (pttState.pttMode != 2) {
                    changed = true;
                }
                Debugger.i("PTTBSM", "PTT key released, debounce=" + flag + ", change=" + changed);
                pttState.timestamp = 0L;
                if (changed) {
                    Debugger.i("PTTBSM", "Change detected");
                    pttState.pttMode = 2;
                    Handler handler = pttState.handler;
                    // A press still queued as message 1 cancels out against this release, so
                    // neither is delivered.
                    if (handler.hasMessages(1)) {
                        Debugger.i("PTTBSM", "A PTT key press was pending. Remove it and do nothing");
                        handler.removeMessages(1);
                        return;
                    } else if (flag) {
                        handler.sendEmptyMessageDelayed(2, pttState.floorHeld ? 200L : 50L);
                        return;
                    } else {
                        handler.sendEmptyMessage(2);
                        return;
                    }
                }
                return;
        }
    }

    /**
     * Builds a type 1 task, which sets the visibility of the tab binder's positive button.
     */
    public DeferredActionTask(boolean flag, TabFragment tabFragment) {
        this.type = 1;
        this.flag = flag;
        this.target = tabFragment;
    }
}
