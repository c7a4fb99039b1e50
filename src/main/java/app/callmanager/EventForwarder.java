/*
 * Forwards transaction-processor state changes, event-queue errors, processing-time warnings and
 * location-update requests from the core to the call manager and its host. The mode set at
 * construction decides where a state change goes. Mode 1 fans it out to every registered BLE scan
 * listener on the host's handler, mode 2 drops it, and any other mode posts a LowerLayerTask to
 * the event queue. Errors and timing warnings reach the host as error codes 23, 18 or 47.
 */
package app.callmanager;

import app.call2.LowerLayerTask;
import observers.ManagerObserver;
import app.transaction.TransactionStateListener;
import app.snackbar.Dispatcher;
import com.milalia.eptt.android.common.LocationTracker;
import com.milalia.eptt.android.service.BleScanCallbacks;
import com.milalia.eptt.android.service.ManagerCallbacks;
import com.milalia.eptt.android.service.SdkEventDispatcher;
import com.milalia.eptt.core.common.TransactionProcessorState;
import com.milalia.eptt.core.platform.PlatformEventListener;
import com.milalia.eptt.jcommon.Debugger;
import registration.IpTransactionHandler;

public final class EventForwarder implements TransactionStateListener, PlatformEventListener {

    /**
     * Selects the onStateChanged branch; only the constructors assign it.
     */
    public int mode;

    public final CallManager callManager;

    public EventForwarder(CallManager callManager, int mode) {
        this.mode = mode;
        this.callManager = callManager;
    }

    /**
     * Modes outside 1..5 become 0, which takes the default branch in onStateChanged; i2
     * is ignored.
     */
    public EventForwarder(CallManager callManager, int i, int i2) {
        this(callManager, (i < 1 || i > 5) ? 0 : i);
    }

    public final void onStateChanged(int i) {
        switch (this.mode) {
            case 1: {
                ManagerObserver hostCallback = this.callManager.callback;
                if (hostCallback != null) {
                    ManagerCallbacks serviceHost = (ManagerCallbacks) hostCallback;
                    Debugger.i("MO", "transactionProcessorStateChange: " + TransactionProcessorState.getName(i));
                    Dispatcher registry = serviceHost.pendingQueue;
                    BleScanCallbacks[] empty = new BleScanCallbacks[0];
                    Object[] snapshot;
                    // The listener list is copied under the registry's lock, so posting runs
                    // without holding the lock and later list changes do not affect this pass.
                    synchronized (registry) {
                        snapshot = registry.getItems().toArray(empty);
                    }
                    BleScanCallbacks[] listeners = (BleScanCallbacks[]) snapshot;
                    for (BleScanCallbacks listener : listeners) {
                        // Each listener gets its own SdkEventDispatcher, which runs later on the
                        // host's handler rather than on this thread.
                        serviceHost.handler.post(new SdkEventDispatcher(listener, i, 1));
                    }
                }
                return;
            }
            case 2:
                return;
            default:
                this.callManager.eventQueue.post(new LowerLayerTask(this.callManager, i));
                return;
        }
    }

    public final void onEventQueueError(int newState, String s) {
        // State 1 becomes error 23 with the raw message. Any other state becomes error 18 with
        // text such as "EQ(3): msg".
        if (newState == 1) {
            ((ManagerCallbacks) this.callManager.callback).reportError(23, s);
            return;
        }
        ManagerObserver hostCallback = this.callManager.callback;
        StringBuilder sb = new StringBuilder();
        sb.append("EQ(");
        sb.append(newState);
        sb.append("): ");
        sb.append(s);
        ((ManagerCallbacks) hostCallback).reportError(18, sb.toString());
    }

    /**
     * Reported to the host as error 47, e.g. 250 gives "Processing took 250ms".
     */
    public final void onProcessingTime(long j) {
        ManagerObserver hostCallback = this.callManager.callback;
        StringBuilder sb = new StringBuilder();
        sb.append("Processing took ");
        sb.append(j);
        sb.append("ms");
        ((ManagerCallbacks) hostCallback).reportError(47, sb.toString());
    }

    public final void setNeedLocationUpdating(boolean z) {
        boolean z2;
        LocationTracker registeredLocation = this.callManager.registeredLocation;
        if (registeredLocation != null) {
            // Continuous tracking needs both the request and feature key 27. Otherwise a single
            // fix is taken only when no location update is pending and no call channel is active.
            if (z && this.callManager.configuration != null && this.callManager.configuration.featureKeys[27]) {
                registeredLocation.startTracking();
                return;
            }
            IpTransactionHandler idleModule = this.callManager.idleModule;
            if (idleModule.locUpdatePending) {
                z2 = true;
            } else {
                z2 = false;
            }
            if (!z2) {
                if (!this.callManager.callModule.isAnyChannelActive()) {
                    this.callManager.registeredLocation.getCurrentLocation(true);
                }
            }
        }
    }
}
