/*
 * Passes a timer expiry from the service component base to the subscription by launching the RX
 * update timer's expiry work on the subscription's app scope.
 */
package com.milalia.eptt.android.domain.channels;

import builders.AlertUtils;
import app.channelevents.ChannelUpdateSubscription;

import com.milalia.eptt.android.service.AbstractServiceComponent;
import com.milalia.eptt.jcommon.Debugger;

public final class ChannelUpdateCallback extends AbstractServiceComponent {
    private static final String TAG = "RXUT";
    public final ChannelUpdateSubscription subscription;

    public ChannelUpdateCallback(final ChannelUpdateSubscription subscription) {
        this.subscription = subscription;
    }

    // runs the expiry handling on the subscription's scope
    @Override
    public final void expired() {
        Debugger.v(TAG, "expire");
        ChannelUpdateSubscription subscription = this.subscription;
        // expired only launches the coroutine and returns. The expiry work runs later on appScope.
        AlertUtils.launch(subscription.appScope, null, null, new RxUpdateTimer$waitingForRxUpdateTimer$1$expired$1(subscription, null), 3);
    }
}
