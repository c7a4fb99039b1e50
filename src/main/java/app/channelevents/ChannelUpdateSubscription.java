/*
 * Owns a ChannelUpdateCallback built with this object, plus an update flow, and handles that
 * callback's standing with the PTT service's session collection. isSubscribed is true only when
 * the service is reachable and offerMessage(listener) yields TRUE. cancel checks that first and
 * then hands the listener to forwardMessage.
 */
package app.channelevents;

import app.injection.ChatServiceConnection;

import com.milalia.eptt.android.domain.channels.ChannelUpdateCallback;
import com.milalia.eptt.android.service.LocalBinder;
import com.milalia.eptt.android.service.PttService;
import com.milalia.eptt.jcommon.Debugger;

/**
 * Channel update subscription registered with the service
 */
public final class ChannelUpdateSubscription {

    public final app.coroutine.CoroutineScope appScope;
    public final kotlinx.coroutines.flow.f_2 updates;

    public ChannelUpdateSubscription(app.coroutine.CoroutineScope appScope) {
        this.appScope = appScope;

        // updates is assigned before the callback receives this, so it already exists during the
        // callback's construction.
        this.updates = com.bumptech.glide.f_2.mutableSharedFlow(0, null, 7);
        this.listener = new ChannelUpdateCallback(this);
    }

    public final ChannelUpdateCallback listener;

    public final void cancel() {
        // Does nothing unless isSubscribed holds; the service is then looked up a second time.
        if (isSubscribed()) {
            Debugger.v("RXUT", "cancel");
            if (ChatServiceConnection.bound) {
                LocalBinder coreBinder = ChatServiceConnection.serviceCore;
                PttService pttService = coreBinder != null ? coreBinder.service.coreManager : null;
                if (pttService != null) {
                    pttService.sessionCollection.forwardMessage(listener);
                }
            }
        }
    }

    /**
     * Stays null when the service is unbound or unavailable, and that null is what gets compared
     * with Boolean.TRUE.
     */
    public final boolean isSubscribed() {
        Boolean isSubscribed;
        if (ChatServiceConnection.bound) {
            LocalBinder coreBinder = ChatServiceConnection.serviceCore;
            PttService service = coreBinder != null ? coreBinder.service.coreManager : null;
            isSubscribed = service != null ? service.sessionCollection.offerMessage(listener) : null;
        } else {
            isSubscribed = null;
        }
        return com.google.gson.internal.bind.a_2.d(isSubscribed, Boolean.TRUE);
    }
}
