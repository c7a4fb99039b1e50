/*
 * Each run builds one new event around handler.call and passes it to
 * handler.listener.dispatchEvent; modes 0 to 4 select floor grant, deny, idle, revoke and update,
 * and every other value, negatives included, selects an emergency error.
 */
package com.milalia.eptt.android.service;

import app.events.CallFloorNotifier;
import app.events2.EmergencyError;
import app.events2.FloorDeny;
import app.events2.FloorGrant;
import app.events2.FloorIdleEvent;
import app.events2.FloorRevokeEvent;
import app.events2.UpdateEvent;

/**
 * Dispatches one of several call events for the handler's call, selected by the mode.
 */
public final class EventDispatchTask implements Runnable {

    public final CallFloorNotifier handler;
    public final int mode;

    /**
     * mode is fixed at construction, so a given task always fires the same event kind, while the
     * call is read from the handler only when run executes.
     */
    public EventDispatchTask(CallFloorNotifier handler, int mode) {
        this.mode = mode;
        this.handler = handler;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                FloorGrant grant = new FloorGrant(handler.call);
                handler.listener.dispatchEvent(grant);
                break;
            case 1:
                FloorDeny deny = new FloorDeny(handler.call);
                handler.listener.dispatchEvent(deny);
                break;
            case 2:
                FloorIdleEvent idle = new FloorIdleEvent(handler.call);
                handler.listener.dispatchEvent(idle);
                break;
            case 3:
                FloorRevokeEvent revoke = new FloorRevokeEvent(handler.call);
                handler.listener.dispatchEvent(revoke);
                break;
            case 4:
                UpdateEvent update = new UpdateEvent(handler.call);
                handler.listener.dispatchEvent(update);
                break;
            // Any unlisted mode lands here, so an unexpected value still sends an EmergencyError
            // rather than nothing.
            default:
                EmergencyError emergencyError = new EmergencyError(handler.call);
                handler.listener.dispatchEvent(emergencyError);
                break;
        }
    }
}
