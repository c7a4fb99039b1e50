package com.milalia.eptt.android.service;

import android.os.Handler;

import app.snackbar.Dispatcher;
import app.tasks.CallTask;
import app.tasks2.DispatchTask;

import com.milalia.eptt.core.common.NamedLocationInfo;

import java.util.HashMap;

/**
 * Relays the location manager's answers to the registered location listeners (ServiceBase, the
 * app's LocationManagerEventListener) on the owner's looper thread: a failure as DispatchTask
 * kind 6 (LocationError), the locations as CallTask kind 25 (LocationResults, by user id).
 */
public final class LocationCallbacks {
    public final Dispatcher dispatcher;
    public final Handler handler;

    public LocationCallbacks(PttService owner) {
        this.dispatcher = new Dispatcher(21, 0);
        this.handler = new Handler(owner.looper);
    }

    private ServiceBase[] listeners() {
        // Snapshotted under the lock, so posting never holds it.
        synchronized (dispatcher) {
            return (ServiceBase[]) dispatcher.getItems().toArray(new ServiceBase[0]);
        }
    }

    public final void notifyResult(int code, String message) {
        for (ServiceBase listener : listeners()) {
            handler.post(new DispatchTask(listener, code, message, 6));
        }
    }

    /** The name the map screen reports a request it could not send under. */
    public final void postEvent(int code, String message) {
        notifyResult(code, message);
    }

    public final void notifyLocations(NamedLocationInfo[] results) {
        HashMap<Integer, NamedLocationInfo> locations = new HashMap<>();
        for (NamedLocationInfo info : results) {
            locations.put(Integer.valueOf(info.userId), info);
        }
        for (ServiceBase listener : listeners()) {
            handler.post(new CallTask(listener, 25, locations));
        }
    }
}
