/*
 * Runs one deferred callback, with kind choosing how target, code and payload are read. Kinds 0
 * and 1 pass code and payload to a result listener, 2 scrolls a list to a fragment's current
 * burst, and 3 to 6, 8 and all other kinds wrap code and payload in an event for a listener. Kind
 * 7 handles a server error code. It may reset configuration, throttle bursts of code 47, set the
 * server-error flag and then post a kind 8 task for each pending subscriber. Senders build a task
 * and give it to an executor or handler, so the work runs later on that thread.
 */
package app.tasks2;

import android.content.Intent;
import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.milalia.eptt.android.di.base.BasePlayBackFragment;
import com.milalia.eptt.android.service.ESChatService;
import com.milalia.eptt.android.service.ListEventTarget;
import com.milalia.eptt.android.service.ManagerCallbacks;
import com.milalia.eptt.android.service.BleScanCallbacks;
import com.milalia.eptt.android.service.ServiceBase;
import com.milalia.eptt.android.service.PttService;
import com.milalia.eptt.android.service.ContextListener;
import com.milalia.eptt.android.service.ServiceCallback;
import com.milalia.eptt.android.service.ServiceFilter;
import com.milalia.eptt.android.service.ListenerDispatchTask;
import com.milalia.eptt.android.sdklisteners.CallManagerEventListener;
import com.milalia.eptt.android.sdklisteners.ESChatEventListener;
import com.milalia.eptt.android.sdklisteners.ListManagerEventListener;
import com.milalia.eptt.android.sdklisteners.LocationManagerEventListener;
import com.milalia.eptt.android.sdklisteners.MessageManagerEventListener;
import com.milalia.eptt.core.common.Configuration;
import com.milalia.eptt.core.common.LocationInfo;
import com.milalia.eptt.jcommon.Debugger;

import app.events.CallFloorNotifier;

import app.events2.AdhocCallCanceled;
import app.events2.ESChatError;
import app.events2.ErrorEvent;
import app.events2.ListError;
import app.events2.LocationError;
import app.events2.LocationEvent;

import app.menu2.CallEventHub;

import app.snackbar.Dispatcher;

import java.util.ArrayList;

public final class DispatchTask implements Runnable {

    /**
     * The kind decides which casts run() applies to target and payload, so the sender must pair
     * each kind with matching object types or run() throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public final Object payload;
    public final int code;

    /**
     * Both constructors fill the same fields and differ only in parameter order; enqueue uses this
     * one and kind 7 uses the other.
     */
    public DispatchTask(Object target, int code, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.code = code;
        this.payload = payload;
    }

    public DispatchTask(Object target, Object payload, int code, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.code = code;
    }

    @Override
    public final void run() {

        switch(kind) {
        case 0:
            ((AssetStreamLoader) target).listener.onResult(this.code, payload);
            break;

        case 1:
            ((BleSubscriptionHandler) target).onResult(this.code, payload);
            break;

        case 2:
            final LinearLayoutManager layoutManager = (LinearLayoutManager) target;
            final BasePlayBackFragment fragment = (BasePlayBackFragment) payload;

            // code is used here as the pixel offset from the start of the list.
            layoutManager.scrollToPositionWithOffset(fragment.currentBurstIndex, this.code);

            break;

        case 3:
            ((CallManagerEventListener) ((ServiceFilter) target))
                    .dispatchEvent(new AdhocCallCanceled((int[]) payload, this.code));
            break;

        case 4:
            CallFloorNotifier notifier = (CallFloorNotifier) this.target;

            LocationInfo location = (LocationInfo) this.payload;

            LocationEvent locationEvent = new LocationEvent(notifier.call, this.code, location);
            notifier.listener.onEvent(locationEvent);

            break;

        case 5:
            ((ListManagerEventListener) ((ListEventTarget) target))
                    .dispatchEvent(new ListError(this.code, (String) this.payload));
            break;
        case 6:
            ((LocationManagerEventListener) ((ServiceBase) target))
                    .dispatchEvent(new LocationError(this.code, (String) this.payload));
            break;

        case 7: {
            ManagerCallbacks callbacks = (ManagerCallbacks) this.target;
            int code = this.code;
            String message = (String) this.payload;

            PttService manager = callbacks.manager;

            if (code == 2) { // software invalid
                PttService current = callbacks.manager;
                ESChatService service = callbacks.manager.coreService;
                if (service != null) {
                    ServiceCallback call = service.serviceNotifier;
                    if (call != null) {
                        call.softwareInvalid();
                    }
                    current.updateNotificationStatus();
                }
            } else if (code != 0 && code != 20 && code != 59 && code != 38 && code != 39 && code != 40 && code != 41 && code != 42 && code != 43 && code != 44 && code != 45 && code != 46 && code != 50 && code != 51 && code != 57 && (code != 9 || callbacks.manager.getConfiguration() != null)) {
                if (code == 47) {
                    if (!callbacks.enabled) {
                        // While throttling is off, a 47 is dropped entirely, because the break
                        // also skips the server-error flag and the forwarding to subscribers.
                        break;
                    }

                    // Drop timestamps older than a minute, then record this event
                    long currentTime = System.currentTimeMillis();
                    boolean found = false;
                    while (!found && !callbacks.listeners.isEmpty()) {
                        long latest = (Long) callbacks.listeners.get(0);
                        if (currentTime - latest > 60000L) {
                            callbacks.listeners.remove(0);
                        } else {
                            found = true;
                        }
                    }
                    callbacks.listeners.add(currentTime);
                    // Times are appended in order, so the oldest sits at index 0 and pruning stops
                    // at the first one inside the window. If ten times already fall within the
                    // last minute, the new one makes eleven and trips the limit.
                    if (callbacks.listeners.size() > 10) {
                        // Once enabled is false, later 47 codes hit the break above; nothing in
                        // this method sets it back to true.
                        callbacks.enabled = false;
                        callbacks.listeners.clear();
                        Dispatcher queue = callbacks.pendingQueue;
                        boolean empty;
                        synchronized (queue) {
                            empty = ((ArrayList) queue.target).isEmpty();
                        }
                        // With no subscribers waiting, started is set and the activity class found
                        // for the context is launched; if that lookup returns null, nothing
                        // starts.
                        if (empty) {
                            callbacks.started = true;
                            Class backgroundActivity = com.google.gson.internal.a_2.mainActivityClass(callbacks.context);
                            if (backgroundActivity != null) {
                                Debugger.i("MO", "error: fg " + backgroundActivity);
                                Intent intent = new Intent(callbacks.context, (Class<?>) backgroundActivity);
                                // FLAG_ACTIVITY_NEW_TASK lets the start
                                // work from a context that is not an activity.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                callbacks.context.startActivity(intent);
                            }
                        } else {
                            // Otherwise each pending subscriber gets a kind 7 ListenerDispatchTask on
                            // the handler.
                            for (BleScanCallbacks pending : (BleScanCallbacks[]) callbacks.pendingQueue.toArray2(new BleScanCallbacks[0])) {
                                callbacks.handler.post(new ListenerDispatchTask(pending, 7));
                            }
                        }
                    } else {
                        Debugger.i("MO", "Got " + callbacks.listeners.size() + " processing delay events in past 60000ms");
                    }
                    // Every code 47 ends here, so it never changes the server-error flag and is
                    // never forwarded as an ESChatError.
                    break;
                }
            } else {
                // Recording is ended and the playback manager released before any config is
                // touched; the null check makes a repeat of this branch harmless.
                if (manager.playbackManager != null) {
                    manager.playbackManager.quitRecording();
                    manager.playbackManager = null;
                    manager.coreClient.callback = null;
                }

                Configuration config = callbacks.manager.getConfiguration();
                // With an OAuth configuration, codes 0, 20, 45 and 57 wipe the whole user config
                // and stop the core. Without one they fall to the provisioning check, where 20 is
                // not listed, so a 20 then only ends playback, as does 9 with no configuration.
                if (config != null && config.oauthConfig != null && (code == 0 || code == 20 || code == 45 || code == 57)) {
                    Debugger.w("MO", "delete user config on auth, unstrusted, user not found");
                    if (manager.locationService != null) {
                        CallEventHub hub = manager.locationService;
                        hub.cancelEmergencyOrClearData();
                    }

                    manager.configFileManager.deleteConfig();
                    manager.stopCore();
                } else if (code == 0 || code == 59 || code == 50 || code == 51 || code == 38 || code == 39 || code == 40 || code == 41 || code == 42 || code == 43 || code == 44 || code == 45 || code == 46 || code == 57) {
                    Debugger.w("MO", "delete provision config");
                    manager.configFileManager.deleteProvisionConfig(false);
                    // A code the server refused (45) is not kept as the device's code
                    if (code == 45) manager.settingsManager.prefs.edit().remove("activationCode").apply();
                }
            }
            // Codes 5, 17, 29, 33 and 34 clear the server-error flag; every other code that gets
            // this far, 2 included, sets it.
            if (code != 5 && code != 17 && code != 34 && code != 29 && code != 33) {
                callbacks.manager.setServerError(true);
            } else {
                callbacks.manager.setServerError(false);
            }

            // The subscriber list is copied while holding the queue's lock and the posts happen
            // after it is released, so subscribers added or removed during the loop do not disturb
            // it.
            Dispatcher queue = callbacks.pendingQueue;
            BleScanCallbacks[] pending = new BleScanCallbacks[0];
            Object[] snapshot;
            synchronized (queue) {
                snapshot = queue.getItems().toArray(pending);
            }

            BleScanCallbacks[] targets = (BleScanCallbacks[]) snapshot;
            int len = targets.length;
            for (int i = 0; i < len; i++) {
                BleScanCallbacks cb = targets[i];
                Handler handler = callbacks.handler;
                // This uses the payload-first constructor with kind 8, so each subscriber later
                // gets an ESChatError with this same code and message on the handler's thread.
                handler.post(new DispatchTask(cb, message, code, 8));
            }
            break;
        }

        case 8:
            ((ESChatEventListener) ((BleScanCallbacks) target))
                    .dispatchEvent(new ESChatError(this.code, (String) this.payload));
            break;
        default:
            ((MessageManagerEventListener) ((ContextListener) target))
                    .dispatchEvent(new ErrorEvent(this.code, (String) this.payload));
            break;
        }
    }
}
